package no.obmevel.tiltshift;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: MainActivity on the Robolectric host with the permissions a user grants; writes a PNG
 * of the settled window to target/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class Start {
	@Test
	public void start() throws Exception {
		Screen screen = Screen.start(true);
		View decor = screen.decor();
		// 400 x 800 dp at mdpi is a 400 x 800 px window.
		Bitmap window = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(window));
		// The path is relative to the working directory; the target directory must exist or the
		// stream can't open.
		File png = new File("target/screen.png");
		try (OutputStream out = new FileOutputStream(png)) {
			window.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window: " + png.getAbsolutePath());
		for (String text : screen.texts()) {
			System.out.println("  " + text);
		}
	}
}
