/*
 * Binds a bare ViewHolderItem to a row inflated from item_home_political through ButterKnife. It
 * checks that the container field gets that layout's view, is cleared on unbind, and that a second
 * unbind throws.
 */
package com.galvovex.pmsmb.home.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvovex.pmsmb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePoliticalAdapterViewHolderItemTest {
    @Test
    public void bindsContainerAndUnbindsOnce() {
        // With a null parent the row is inflated standalone.
        View view = View.inflate(RuntimeEnvironment.getApplication(), R.layout.item_home_political, null);
        HomePoliticalAdapter.ViewHolderItem holder = new HomePoliticalAdapter.ViewHolderItem();

        Unbinder unbinder = ButterKnife.bind(holder, view);
        // assertSame demands the very view instance, not an equal one.
        assertSame(view.findViewById(R.id.list_political_articles_container), holder.listPoliticalArticlesContainer);

        unbinder.unbind();
        assertNull(holder.listPoliticalArticlesContainer);
        // A second unbind is rejected with this exact message.
        assertEquals("Bindings already cleared.", assertThrows(IllegalStateException.class, unbinder::unbind).getMessage());
    }
}
