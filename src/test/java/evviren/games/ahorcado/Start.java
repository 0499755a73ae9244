/*
 * Has no assertions. It passes as long as Main starts and its whole window can be drawn into a
 * bitmap and saved as a PNG.
 */
package evviren.games.ahorcado;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The host's part, Robolectric standing in for a phone: starts Main and writes its screen to
 * target/main.png. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start
{
	@Test
	public void start() throws Exception
	{
		Activity main = Robolectric.buildActivity(Main.class).setup().get();
		View v = main.getWindow().getDecorView();
		// The decor view has its size after setup's layout pass. At xhdpi, 360x640dp comes to
		// 720x1280 pixels.
		Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		// The target directory must already exist relative to the working directory, or this
		// throws FileNotFoundException.
		FileOutputStream out = new FileOutputStream("target/main.png");
		// PNG is lossless, so the quality value of 100 has no effect.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
