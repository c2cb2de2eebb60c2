/*
 * Shows the group-stage games as eight pages in a ViewFlipper, one page per group. Each page has
 * its own spinner and a ListView, which GameAdapter fills from getGamesByGroup for group ids 1 to
 * 8. getGamesByGroup reads the TbGame cursor into mdlGame objects and reformats each date for
 * display. Every spinner lists the same groups_array and reports to this activity. A pick flips to
 * the child at that position and sets all eight spinners to it, so the spinner on whichever page
 * is showing agrees with that page, provided groups_array is in the same order as the flipper's
 * children.
 */
package com.velraren.worldsoccertable;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.velraren.worldsoccertable.ArrayAdapter.GameAdapter;
import com.velraren.worldsoccertable.db.TbGame;
import com.velraren.worldsoccertable.db.mdlGame;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Games extends Activity implements AdapterView.OnItemSelectedListener, View.OnTouchListener{
	Spinner spinnerA;
	Spinner spinnerB;
	Spinner spinnerC;
	Spinner spinnerD;
	Spinner spinnerE;
	Spinner spinnerF;
	Spinner spinnerG;
	Spinner spinnerH;
	/**
	 * Position last picked in any spinner; it is used both as the flipper child index and as the
	 * selection pushed to every spinner.
	 */
	protected int spinnerId;
	ViewFlipper flip;
	GridView gridView;	
	private TbGame game;
	
	public void onCreate(Bundle savedInstanceState) {
		// The TbGame helper is created even before super.onCreate. A failure is only logged and
		// leaves game null, and getGamesByGroup reads through game below.
		try{
			this.game = new TbGame(this);}
		catch(Exception e){Log.d("Group Error", "Erro ao instanciar TbGame"+e.toString());}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_games);

		spinnerA = findViewById(R.id.spinnerA);
		spinnerB = findViewById(R.id.spinnerB);
		spinnerC = findViewById(R.id.spinnerC);
		spinnerD = findViewById(R.id.spinnerD);
		spinnerE = findViewById(R.id.spinnerE);
		spinnerF = findViewById(R.id.spinnerF);
		spinnerG = findViewById(R.id.spinnerG);
		spinnerH = findViewById(R.id.spinnerH);
		
		// The two adapters read the same groups_array and differ only in item layout. Each
		// instance is shared by four spinners, with A, C, E and G on one and B, D, F and H on the
		// other, so a position names the same group in every spinner.
		ArrayAdapter<CharSequence> adapterGreenA = ArrayAdapter.createFromResource(this, R.array.groups_array, R.layout.res_spinner_verde);
		ArrayAdapter<CharSequence> adapterYellowB = ArrayAdapter.createFromResource(this, R.array.groups_array, R.layout.res_spinner_amarelo);

		adapterGreenA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterYellowB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		spinnerA.setAdapter(adapterGreenA);
		spinnerB.setAdapter(adapterYellowB);
		spinnerC.setAdapter(adapterGreenA);
		spinnerD.setAdapter(adapterYellowB);
		spinnerE.setAdapter(adapterGreenA);
		spinnerF.setAdapter(adapterYellowB);
		spinnerG.setAdapter(adapterGreenA);
		spinnerH.setAdapter(adapterYellowB);
		
		// All eight spinners share this listener, so onItemSelected needs only the picked
		// position, not which spinner fired.
		spinnerA.setOnItemSelectedListener(this);
		spinnerB.setOnItemSelectedListener(this);
		spinnerC.setOnItemSelectedListener(this);
		spinnerD.setOnItemSelectedListener(this);
		spinnerE.setOnItemSelectedListener(this);
		spinnerF.setOnItemSelectedListener(this);
		spinnerG.setOnItemSelectedListener(this);
		spinnerH.setOnItemSelectedListener(this);
		
		flip = findViewById(R.id.ViewGamesFlipper);
		
		// Group ids 1 to 8 are loaded into lists A to H in that order.
		GameAdapter adapterA = new GameAdapter(this, getGamesByGroup(1));
		ListView listA = findViewById(R.id.grdVwGamesA);
		listA.setAdapter(adapterA);

		GameAdapter adapterB = new GameAdapter(this, getGamesByGroup(2));
		ListView listB = findViewById(R.id.grdVwGamesB);
		listB.setAdapter(adapterB);	

		GameAdapter adapterC = new GameAdapter(this, getGamesByGroup(3));
		ListView listC = findViewById(R.id.grdVwGamesC);
		listC.setAdapter(adapterC);				

		GameAdapter adapterD = new GameAdapter(this, getGamesByGroup(4));
		ListView listD = findViewById(R.id.grdVwGamesD);
		listD.setAdapter(adapterD);
		
		GameAdapter adapterE = new GameAdapter(this, getGamesByGroup(5));
		ListView listE = findViewById(R.id.grdVwGamesE);
		listE.setAdapter(adapterE);	
		
		GameAdapter adapterF = new GameAdapter(this, getGamesByGroup(6));
		ListView listF = findViewById(R.id.grdVwGamesF);
		listF.setAdapter(adapterF);			

		GameAdapter adapterG = new GameAdapter(this, getGamesByGroup(7));
		ListView listG = findViewById(R.id.grdVwGamesG);
		listG.setAdapter(adapterG);
		
		GameAdapter adapterH = new GameAdapter(this, getGamesByGroup(8));
		ListView listH = findViewById(R.id.grdVwGamesH);
		listH.setAdapter(adapterH);

		
	}
		
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
        // menu_sair finishes the activity, menu_sobre shows the about string in a long toast, and
        // anything else goes to the superclass.
        switch (id) {
            case R.id.menu_sair:
             finish();
            return true;
            case R.id.menu_sobre:
                Toast.makeText(this, this.getString(R.string.main_menu_sobre), Toast.LENGTH_LONG).show();
            return true;
            default:
        return super.onOptionsItemSelected(item);
        }		
	}
	
	/**
	 * Builds one mdlGame for each row of the group. An empty or null cursor gives an empty list.
	 * The cursor is closed once read.
	 */
	public List<mdlGame> getGamesByGroup(long idGroup){
		List<mdlGame> listaJogos = new ArrayList<mdlGame>();
		
		long idGame;
		String teamName1;
		String teamName2;
		int idPhase;
		String dateGame;
		String placeGame;
		String hourGame;
		String goals1;
		String goals2;
		long idTeam1;
		long idTeam2;
		mdlGame mdGame;
		String iso;
		// One formatter serves every row of this call and turns the stored date into
		// day/month/year text.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		Cursor cursorGames = game.getGamesByGroup(idGroup);
		
		if (cursorGames != null && cursorGames.moveToFirst()){
			do
			{
				idGame = cursorGames.getLong( cursorGames.getColumnIndex("id_game") );
				teamName1 = cursorGames.getString(cursorGames.getColumnIndex("team1"));
				teamName2 = cursorGames.getString(cursorGames.getColumnIndex("team2"));
				idPhase = cursorGames.getInt(cursorGames.getColumnIndex("id_phase"));
				dateGame = cursorGames.getString(cursorGames.getColumnIndex("dt_game"));
				// Date.valueOf accepts only yyyy-[m]m-[d]d text and throws
				// IllegalArgumentException on anything else. A stored yyyy-MM-dd value comes out
				// as dd/MM/yyyy.
				iso = sdf.format(Date.valueOf(dateGame));
				placeGame = cursorGames.getString(cursorGames.getColumnIndex("dc_place_game"));					
				hourGame = cursorGames.getString(cursorGames.getColumnIndex("hr_game"));
				goals1 = cursorGames.getString(cursorGames.getColumnIndex("nu_score_team1"));
				goals2 = cursorGames.getString(cursorGames.getColumnIndex("nu_score_team2"));
				idTeam1 = cursorGames.getLong(cursorGames.getColumnIndex("id_team1"));
				idTeam2 = cursorGames.getLong(cursorGames.getColumnIndex("id_team2"));
			
				// The constructor takes neither the group id nor the game id, so both are set
				// afterwards. The group id comes from the argument, not from the cursor.
				mdGame = new mdlGame(teamName1, teamName2, goals1, goals2, idTeam1, idTeam2, hourGame, iso, placeGame, idPhase);
					mdGame.setIdGroup(idGroup);
					mdGame.setId(idGame);
				listaJogos.add(mdGame);
			}
			while (cursorGames.moveToNext());	
		}
		cursorGames.close();
		
		return listaJogos;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so default handling goes on.
		return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// parent is whichever spinner was used, and its selected position doubles as the flipper
		// child index.
		spinnerId = parent.getSelectedItemPosition();
	

	    
	    // makeInAnimation with true slides the new page in from the left.
	    flip.setAnimation(AnimationUtils.makeInAnimation(getBaseContext(), true));
	    flip.setDisplayedChild(spinnerId);
	    
	    // Passing false sets each selection without animation. All spinners then hold one
	    // position, so any selection callback these calls raise carries that same position and
	    // shows the same page again.
	    spinnerA.setSelection(spinnerId, false);
	    spinnerB.setSelection(spinnerId, false);
	    spinnerC.setSelection(spinnerId, false);
	    spinnerD.setSelection(spinnerId, false);
	    spinnerE.setSelection(spinnerId, false);
	    spinnerF.setSelection(spinnerId, false);
	    spinnerG.setSelection(spinnerId, false);
	    spinnerH.setSelection(spinnerId, false);
		
	}
	
	public void onNothingSelected(AdapterView<?> parent) {}
	
	public void onPause() {
		super.onPause();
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

}
