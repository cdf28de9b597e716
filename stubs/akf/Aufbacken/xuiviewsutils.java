// Stand-in for XUI Views' XUIViewsUtils (not served by any registry): the app only declares fields
// of this type.
package akf.Aufbacken;

/**
 * This stub has no members, unlike the XUIViewsUtils of XUI Views.
 */
public class xuiviewsutils {
}
