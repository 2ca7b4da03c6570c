// Stands in for foundation-layout's WindowInsetsHolder (its fields are private): the count s of
// views it serves and its insets listener t.
package U;

public final class N_2 {
	public int s;
	public final w_2 t = new w_2();
}
