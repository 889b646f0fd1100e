// Stand-in for the realtime database's TokenProvider (obfuscated t5.a_2); type only, implemented
// through bridge.AnalyticsBridge.
package t5;

public interface a_2 {
}
