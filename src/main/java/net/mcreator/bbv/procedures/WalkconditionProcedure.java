/*
 * Has no effect when called: execute takes no arguments and has an empty body.
 */
package net.mcreator.bbv.procedures;

public class WalkconditionProcedure {
	public static void execute() {
	}
}
