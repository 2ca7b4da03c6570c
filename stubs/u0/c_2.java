// Stands in for the unidentified ui value type of y0.I_2's l0; only its type is used.
package u0;

public final class c_2 {
}
