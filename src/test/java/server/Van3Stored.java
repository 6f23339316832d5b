package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test-side reader of what the stand-in server stored (VanSaleAccountsTest). */
public final class Van3Stored {
	private Van3Stored() {
	}

	/** The rows of a store table, as JSON text. */
	public static List<JsonObject> rows(StubServer server, String table) {
		return new ArrayList<>(server.rows(table));
	}
}
