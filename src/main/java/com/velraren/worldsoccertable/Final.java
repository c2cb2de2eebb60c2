/*
 * Builds the tournament's closing screen from four TbGame queries. The final's games and the
 * third-place games go into two ListViews through GameAdapter, and the ids of the third-placed
 * team and the champion choose two images. onCreate creates the TbGame helper first, because
 * getFinalGames, getThirdPlace and getChampion all read through that field. Each query method
 * reads its cursor and closes it before returning. The options menu either finishes the activity
 * or shows the about text in a long toast.
 */
package com.velraren.worldsoccertable;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.velraren.worldsoccertable.ArrayAdapter.GameAdapter;
import com.velraren.worldsoccertable.db.TbGame;
import com.velraren.worldsoccertable.db.mdlGame;

import java.util.List;

public class Final extends Activity {
	private TbGame game;
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final);

		try{
			// A failure here is only logged, so the field stays null.
			this.game = new TbGame(this);
		}catch(Exception e){
			Log.e("log_tag", "Erro ao intanciar TbGame Final.java "+e);
		}
		
			// Phase 1 selects the final's games; getFinalGames treats any other value as the
			// third-place query.
			GameAdapter adapter = new GameAdapter(this, getFinalGames(1));
			ListView list = findViewById(R.id.grdVwFinal);
			list.setAdapter(adapter);	
			
			ImageView imgThird = findViewById(R.id.imgVwThird);
			// The drawable is looked up by name, built as "b" followed by the team id, so id 12
			// gives b12. getIdentifier returns 0 when this package has no drawable by that name.
			String third = "b"+String.valueOf(getThirdPlace());
			imgThird.setImageResource(getApplicationContext().getResources().getIdentifier(third, "drawable", getPackageName()));
			
			GameAdapter adapterThird = new GameAdapter(this, getFinalGames(2));
			ListView listThird = findViewById(R.id.grdVwThird);
			listThird.setAdapter(adapterThird);	
			
			ImageView imgChampion = findViewById(R.id.imgVwChampion);
			String champion = "b"+String.valueOf(getChampion());
			imgChampion.setImageResource(getApplicationContext().getResources().getIdentifier(champion, "drawable", getPackageName()));
				
	}
	
	/**
	 * Loops over every row but keeps only the last ID_TEAM, so with several rows the last one
	 * wins. It returns 0 when the cursor is null or empty. The cursor is closed once read.
	 */
	public long getThirdPlace(){	
		Cursor cursorThird = game.getThirdPlace();
		long thirdPlace = 0;
		if (cursorThird != null && cursorThird.moveToFirst()){
			do
			{
				thirdPlace = cursorThird.getLong( cursorThird.getColumnIndex("ID_TEAM"));
			}
			while (cursorThird.moveToNext());	
		}
		cursorThird.close();
		
		return thirdPlace;
	}
	
	/**
	 * Same rule as getThirdPlace: the last row's ID_TEAM is kept, 0 when there are no rows, and
	 * the cursor is closed once read.
	 */
	public long getChampion(){	
		Cursor cursorChampion = game.getChampion();
		long championPlace = 0;
		if (cursorChampion != null && cursorChampion.moveToFirst()){
			do
			{
				championPlace = cursorChampion.getLong( cursorChampion.getColumnIndex("ID_TEAM"));
			}
			while (cursorChampion.moveToNext());	
		}
		cursorChampion.close();
		
		return championPlace;
	}
	
	
	/**
	 * Only phase 1 is tested, so 2 and every other value fall to getGamesTo3Place.
	 * mdlGame.getListOfGames turns the rows into models and must finish reading the cursor before
	 * it is closed here.
	 */
	public List<mdlGame> getFinalGames(int phase){
		Cursor cursorGames;
		if(phase == 1)
		{
			 cursorGames = game.getGamesToFinal();
		}
		else{
			 cursorGames = game.getGamesTo3Place();
		}
		
		mdlGame aux = new mdlGame();
		List<mdlGame> listaJogos = aux.getListOfGames(cursorGames);
		cursorGames.close();
	
		return listaJogos;
	}
		
	public void onPause() {
		super.onPause();
	}
	
	public void onResume() {
		super.onResume();
	}
		
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items other than menu_sair and menu_sobre go to the superclass handler.
		int id = item.getItemId();
        switch (id) {
        	case R.id.menu_sair:
        			finish();
        	        return true;  
            case R.id.menu_sobre:
                Toast.makeText(this, this.getString(R.string.main_menu_sobre), Toast.LENGTH_LONG).show();
                return true;
        }
        return super.onOptionsItemSelected(item);
	}

}
