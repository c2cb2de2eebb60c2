/*
 * Checks the Menu screen and the options menu that each screen offers. Starting Menu must seed the
 * database and give each of its six buttons its own background colour, a pressed look and a word
 * laid over it whose tap still starts a screen. Each button is then followed through its intent to
 * the screen class it opens. Every screen, Menu included, is finally built on its own, and its
 * Sobre and Sair items are tried in that order, because Sair finishes the activity.
 */
package com.velraren.worldsoccertable;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MenuJobsTest extends AppTest {

	/**
	 * Button ids in the order of the word labels and screen classes that the tests pair with them
	 * by index.
	 */
	private static final int[] BUTTONS = { R.id.imgBtnClass, R.id.imgBtnJog, R.id.imgBtnOitavas,
			R.id.imgBtnQuartas, R.id.imgBtnSemi, R.id.imgBtnFinal };

	@Test
	public void startOpensSeededDatabaseAndShowsSixButtons() {
		Menu menu = startMenu();

		assertEquals("8", query("select count(*) from tb_group"));
		assertEquals("32", query("select count(*) from tb_team"));
		assertEquals("64", query("select count(*) from tb_game"));
		String[] words = { "Grupos", "Jogos", "Oitavas", "Quartas", "Semifinal", "Final" };
		Set<Integer> colours = new HashSet<>();
		for (int i = 0; i < BUTTONS.length; i++) {
			View button = menu.findViewById(BUTTONS[i]);
			assertTrue(button.isShown());
			// Colours go into a set, so the size check after the loop fails if two buttons share a
			// colour.
			colours.add(((ColorDrawable) button.getBackground()).getColor());
			// Pressing must switch the foreground's current drawable. The press is released
			// afterwards, so the tap below starts from the idle state.
			Drawable idle = button.getForeground().getCurrent();
			button.setPressed(true);
			assertNotSame(idle, button.getForeground().getCurrent());
			button.setPressed(false);

			// The word lies over its button, and a tap on the word reaches the button.
			ViewGroup parent = (ViewGroup) button.getParent();
			// The word is the sibling that comes just after its button in the parent.
			TextView word = (TextView) parent.getChildAt(parent.indexOfChild(button) + 1);
			assertEquals(words[i], word.getText().toString());
			assertTrue(word.isShown());
			float x = word.getLeft() + word.getWidth() / 2f, y = word.getTop() + word.getHeight() / 2f;
			assertTrue(x > button.getLeft() && x < button.getRight() && y > button.getTop() && y < button.getBottom());
			// Down and up go to the parent at the word's centre. The word lies over the button, so
			// a screen starts only if the tap gets through the word to the button.
			parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			// Idling the looper runs the click that the up event posts.
			ShadowLooper.idleMainLooper();
			// getNextStartedActivity takes the intent off the queue, so each pass checks a start
			// of its own.
			assertNotNull(shadowOf(menu).getNextStartedActivity());
		}
		assertEquals(BUTTONS.length, colours.size());
	}

	@Test
	public void eachButtonStartsItsScreen() throws Exception {
		Class<?>[] screens = { Grupos.class, Games.class, Oitavas.class, Quartas.class, Semi.class, Final.class };
		for (int i = 0; i < BUTTONS.length; i++) {
			Activity screen = open(BUTTONS[i]);
			assertEquals(screens[i], screen.getClass());
			assertTrue(screen.getWindow().getDecorView().isShown());
		}
	}

	@Test
	public void everyScreenOffersSobreAndSair() {
		Class<?>[] screens = { Menu.class, Grupos.class, Games.class, Oitavas.class, Quartas.class, Semi.class, Final.class };
		for (Class<?> screen : screens) {
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
			RoboMenu options = new RoboMenu(activity);
			assertTrue(activity.onCreateOptionsMenu(options));
			MenuItem sobre = options.findItem(R.id.menu_sobre);
			MenuItem sair = options.findItem(R.id.menu_sair);
			assertEquals("Sobre", sobre.getTitle().toString());
			assertEquals("Sair", sair.getTitle().toString());

			// Sobre shows the about toast and leaves the activity running. Sair, tried last,
			// finishes it.
			assertTrue(activity.onOptionsItemSelected(sobre));
			assertEquals(activity.getString(R.string.main_menu_sobre), ShadowToast.getTextOfLatestToast());
			assertTrue(!activity.isFinishing());
			assertTrue(activity.onOptionsItemSelected(sair));
			assertTrue(activity.isFinishing());
		}
	}
}
