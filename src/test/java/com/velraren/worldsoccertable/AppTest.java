package com.velraren.worldsoccertable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velraren.worldsoccertable.db.MyDB;
import com.velraren.worldsoccertable.db.TbGame;
import com.velraren.worldsoccertable.db.mdlGame;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app at Menu and reaches its screens the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Menu startMenu() {
		return Robolectric.buildActivity(Menu.class).setup().get();
	}

	/** Clicks one of Menu's buttons and starts the screen it asks for. */
	protected Activity open(int buttonId) throws Exception {
		Menu menu = startMenu();
		menu.findViewById(buttonId).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The drawable resource an image shows, 0 for none. */
	protected static int flag(View view, int id) {
		Drawable drawable = ((ImageView) view.findViewById(id)).getDrawable();
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	/** A result saved through TbGame as the result dialog saves it: insertGoal for a group game, insertKnockoutGoal for a knockout game. */
	protected static void play(long id, int phase, long team1, long team2, int score1, int score2, Integer... penalties) {
		mdlGame game = new mdlGame("", "", "", "", team1, team2, "19:00", "20/11/2022", "", phase);
		game.setId(id);
		game.setScoreTeam1(score1);
		game.setScoreTeam2(score2);
		TbGame table = new TbGame(RuntimeEnvironment.getApplication());
		if (phase < 4) {
			table.insertGoal(game);
			return;
		}
		if (penalties.length == 2) {
			game.setPenaltyScoreTeam1(penalties[0]);
			game.setPenaltyScoreTeam2(penalties[1]);
		}
		table.insertKnockoutGoal(game);
	}

	/** The row view for one list item, as the list shows it (headers skipped). */
	protected View row(ListView list, int position) {
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	/** Taps a row, sets the dialog's pickers (and penalty fields when given) and presses Save or Cancel. */
	protected void enter(View row, int score1, int score2, String penalty1, String penalty2, boolean save) {
		row.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((NumberPicker) dialog.findViewById(R.id.numberPicker1)).setValue(score1);
		((NumberPicker) dialog.findViewById(R.id.numberPicker2)).setValue(score2);
		if (penalty1 != null) {
			((EditText) dialog.findViewById(R.id.edtTxtPenaltyTeam1)).setText(penalty1);
			((EditText) dialog.findViewById(R.id.edtTxtPenaltyTeam2)).setText(penalty2);
		}
		dialog.findViewById(save ? R.id.button1 : R.id.button2).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** One value read straight from the app's database. */
	protected String query(String sql) {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		Cursor c = db.getDB().rawQuery(sql, null);
		c.moveToFirst();
		String value = c.getString(0);
		c.close();
		db.close();
		return value;
	}
}
