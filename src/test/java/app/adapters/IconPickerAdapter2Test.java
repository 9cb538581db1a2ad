/*
 * Checks that the icon picker adapter, given a typed array, paints a row's swatch in that array's
 * colour and passes the tapped row's position to its listener. The host activity is itself the
 * listener and stores the reported position in a field that starts at -1, so a tap that reports
 * nothing leaves -1 and fails the last check.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPickerAdapter2Test {

    public static class Host extends AppCompatActivity implements IconPickerAdapter2.IconSelectListener {
        int picked = -1;

        @Override
        public void onColorPicked(int position) {
            picked = position;
        }
    }

    @Test
    public void swatchShowsItsColourAndTapReportsPosition() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        IconPickerAdapter2 adapter = new IconPickerAdapter2(host, host.getResources().obtainTypedArray(2130903354));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Measuring and laying out by hand makes the RecyclerView create and bind its rows, so the
        // second row exists for getChildAt(1).
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);

        ImageView swatch = list.getChildAt(1).findViewById(R.id.iconGridImage);
        Bitmap bitmap = ((BitmapDrawable) swatch.getDrawable()).getBitmap();
        // The expected colour is entry 1 of a typed array obtained with the same id the adapter
        // got, which matches the second row under test; its bitmap's centre pixel must equal that
        // colour.
        int expected = host.getResources().getColor(host.getResources().obtainTypedArray(2130903354).getResourceId(1, -1));
        assertEquals(expected, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));

        list.getChildAt(1).performClick();
        assertEquals(1, host.picked);
    }
}
