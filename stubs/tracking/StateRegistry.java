// Stand-in for the realtime database's PersistentConnection (type only).
package tracking;

public interface StateRegistry {
}
