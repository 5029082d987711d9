/*
 * Helpers that read what an activity shows. screenshot renders the window's decor view into a PNG
 * file. visibleTexts walks a view tree depth first, parents before children, collecting the text
 * of each shown TextView.
 */
package air.be.mobly.goapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Test utilities: screenshot of a view tree and the texts a person would see. */
public final class Screens {
    private Screens() {}

    /** Draws the activity's decor view into a PNG (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a decor view that is not yet laid out
        // gives a 1x1 image instead of failing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(path);
        // The parent folders are created first. Files.write then replaces any earlier file at that
        // path.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), png.toByteArray());
        return file;
    }

    /** Texts of all shown TextViews (buttons included), in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree of
        // a hidden view is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out. EditText is a TextView, so typed input is collected too.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
