/*
 * Lists the games that TbGame.getGamesToQuarters returns, reusing the activity_finais layout with
 * a different title. TbGame is created in onCreate before getQuartersGames reads it, and the
 * converted mdlGame list goes to GameAdapter, where tapping a row opens the result dialog. The
 * options menu shows an about toast or finishes the activity.
 */
package com.velraren.worldsoccertable;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velraren.worldsoccertable.ArrayAdapter.GameAdapter;
import com.velraren.worldsoccertable.db.TbGame;
import com.velraren.worldsoccertable.db.mdlGame;

import java.util.List;

public class Quartas extends Activity {

	private TbGame game;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finais);

		try {
			// A construction failure is only logged. The field is read right after, in
			// getQuartersGames.
			game = new TbGame(this);
		} catch (Exception e) {
			Log.e("log_tag",
					"Erro ao intanciar TbGame Quartas.java " + e);
		}

		GameAdapter adapter = new GameAdapter(this, getQuartersGames());
		ListView gv = findViewById(R.id.grdVwFinais);

		gv.setAdapter(adapter);
		TextView titleTab = findViewById(R.id.finais_title);
		titleTab.setText(R.string.quartes_games);
	}
	
	/**
	 * Converts the rows from getGamesToQuarters() into mdlGame objects.
	 */
	public List<mdlGame> getQuartersGames() {
		// The new mdlGame is used only for its getListOfGames conversion.
		mdlGame mdGame = new mdlGame();

		return mdGame.getListOfGames(this.game.getGamesToQuarters());
	}

	/**
	 * Handled items return true, and other ids go to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_sobre:
			Toast.makeText(this, getString(R.string.main_menu_sobre), Toast.LENGTH_LONG).show();
			break;
		case R.id.menu_sair:
			finish();
			break;
		default:
			return super.onOptionsItemSelected(item);

		}
		return true;

	}

	@Override
	public void onPause() {
		super.onPause();

	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Adds the "Sobre" and "Sair" items from the menu resource.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
