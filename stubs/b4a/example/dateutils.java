// Stand-in for the DateUtils library (not served by any registry): the app only declares fields of
// this type.
package b4a.example;

/**
 * No members here, unlike the real DateUtils, which offers date and period helpers.
 */
public class dateutils {
}
