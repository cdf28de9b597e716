// Stand-in for the B4XCollections library (not served by any registry): the app only declares
// fields of this type.
package akf.Aufbacken;

public class b4xcollections {
}
