// Stand-in for datatransport's TransportContext (obfuscated d3.i_2): one destination events are scheduled for.
package d3;

public class i_2 {
}
