package mx.org.solbevik.geo.map.connection.holder;

/**
 * Keeps, per thread, the table alias (and optionally its project) whose database the next
 * connections go to, and whether they are read-only. Without the flag they are writable.
 */
public class ConnectionContextHolder {

	private static final ThreadLocal<String> TABLE = new ThreadLocal<>();
	private static final ThreadLocal<String> PROJECT = new ThreadLocal<>();
	private static final ThreadLocal<Boolean> READ_ONLY = new ThreadLocal<>();

	public static void setConnectionInfo(String table) {
		setConnectionInfo(table, null, false);
	}

	public static void setConnectionInfo(String table, String project) {
		setConnectionInfo(table, project, false);
	}

	public static void setConnectionInfo(String table, boolean readOnly) {
		setConnectionInfo(table, null, readOnly);
	}

	public static void setConnectionInfo(String table, String project, boolean readOnly) {
		TABLE.set(table);
		PROJECT.set(project);
		READ_ONLY.set(readOnly);
	}

	public static String getTable() {
		return TABLE.get();
	}

	public static String getProject() {
		return PROJECT.get();
	}

	public static boolean isReadOnly() {
		return Boolean.TRUE.equals(READ_ONLY.get());
	}
}
