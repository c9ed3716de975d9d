package me.sylafen.serverutils;

public class Methods {
	/** Writes the exception and its stack trace to the server's console. */
	public static void log(Exception e) {
		// This goes to System.err, so tests that capture System.out never see it.
		e.printStackTrace();
	}
}
