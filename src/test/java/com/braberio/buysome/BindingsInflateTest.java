/*
 * Loads every generated binding class in the app and library binding packages by reflection from
 * the compiled class directory. It calls each class's static inflate(LayoutInflater, ViewGroup,
 * boolean) and gathers any failure as text, so one assertion reports all broken layouts together.
 */
package com.braberio.buysome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding class inflates its layout and finds each view it binds, of the type it casts to. */
public class BindingsInflateTest extends AppTestBase {
    @Test
    public void everyBindingBindsItsInflatedLayout() throws Exception {
        // Wrapping the application in AppTheme lets layouts that refer to theme attributes resolve
        // them while inflating.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String pkg : new String[]{"com.braberio.buysome.databinding", "com.braberio.basislibrary.databinding"}) {
            // The path is relative to the working directory, so the classes must already be
            // compiled under target/classes.
            File[] files = new File("target/classes/" + pkg.replace('.', '/')).listFiles();
            for (File file : files) {
                // Names with '$' are nested classes, which are not bindings themselves.
                if (file.getName().contains("$")) continue;
                Class<?> type = Class.forName(pkg + "." + file.getName().replace(".class", ""));
                Method inflate;
                try {
                    inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                } catch (NoSuchMethodException e) {
                    // A class without this inflate signature is skipped and not counted in bound.
                    continue;
                }
                try {
                    // The method is static, so the receiver is null; false keeps the root out of
                    // the FrameLayout.
                    ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context), false);
                    assertTrue(binding.getRoot() != null);
                    bound++;
                } catch (Exception e) {
                    // A throw inside inflate arrives wrapped by Method.invoke, so its cause names
                    // the real error.
                    Throwable cause = e.getCause() == null ? e : e.getCause();
                    failures.add(type.getSimpleName() + ": " + cause);
                }
            }
        }
        // Comparing with an empty string puts every failing class, one per line, into the
        // assertion message.
        assertEquals("", String.join("\n", failures));
        // At least 71 bindings must inflate, so finding few classes here fails too.
        assertTrue(bound > 70);
    }
}
