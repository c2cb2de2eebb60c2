/*
 * Shows the group standings as eight pages in a ViewFlipper, one page per group. Each page has a
 * spinner and a ListView whose rows GroupAdapter draws from the String arrays that getDataGroup
 * builds for group ids 1 to 8. getDataGroup reads the TbGroup cursor, works out each team's points
 * and short name, and closes the cursor. Every spinner lists the same groups_array and reports to
 * this activity. A pick flips to the child at that position and sets all eight spinners to it, so
 * groups_array must be in the same order as the flipper's children.
 */
package com.velraren.worldsoccertable;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.velraren.worldsoccertable.ArrayAdapter.GroupAdapter;
import com.velraren.worldsoccertable.db.TbGroup;

import java.util.ArrayList;
import java.util.List;

public class Grupos extends Activity implements AdapterView.OnItemSelectedListener{
	Spinner spinnerA;
	Spinner spinnerB;
	Spinner spinnerC;
	Spinner spinnerD;
	Spinner spinnerE;
	Spinner spinnerF;
	Spinner spinnerG;
	Spinner spinnerH;
	/**
	 * Starts at 999, but onItemSelected overwrites it with the picked position before it is used.
	 */
	protected int spinnerId = 999;
	ViewFlipper flip;
	GridView gridView;
	/**
	 * Query helper that every getDataGroup call reads through. A failed construction in onCreate
	 * is only logged and leaves it null.
	 */
	private TbGroup group;
	
	
	public void onCreate(Bundle savedInstanceState) {
		try{
			this.group = new TbGroup(this);}
		catch(Exception e){Log.d("Group Error", "Erro ao instanciar TbGroup"+e.toString());}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grupos);

		spinnerA = findViewById(R.id.spinnerA);
		spinnerB = findViewById(R.id.spinnerB);
		spinnerC = findViewById(R.id.spinnerC);
		spinnerD = findViewById(R.id.spinnerD);
		spinnerE = findViewById(R.id.spinnerE);
		spinnerF = findViewById(R.id.spinnerF);
		spinnerG = findViewById(R.id.spinnerG);
		spinnerH = findViewById(R.id.spinnerH);
		
		// Both adapters read the same groups_array and differ only in item layout. Each instance
		// serves four alternating spinners, so a position names the same group in every spinner.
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
		
		spinnerA.setOnItemSelectedListener(this);
		spinnerB.setOnItemSelectedListener(this);
		spinnerC.setOnItemSelectedListener(this);
		spinnerD.setOnItemSelectedListener(this);
		spinnerE.setOnItemSelectedListener(this);
		spinnerF.setOnItemSelectedListener(this);
		spinnerG.setOnItemSelectedListener(this);
		spinnerH.setOnItemSelectedListener(this);
				
		flip = findViewById(R.id.ViewFlipper);
		
		
		// Group id 1 fills list A, and so on up to id 8 for list H.
		GroupAdapter adapterA = new GroupAdapter(this, getDataGroup(1));
		ListView listA = findViewById(R.id.grdVwGrpA);
		// Multiple choice mode lets several rows be checked at once. The title row is added as a
		// header before setAdapter, the order older Android versions require. The header then
		// takes list position 0, so adapter rows start at position 1.
		listA.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listA.addHeaderView(getLayoutInflater().inflate(R.layout.res_entrada_group_title, null));
		
		
		listA.setAdapter(adapterA);

		GroupAdapter adapterB = new GroupAdapter(this, getDataGroup(2));
		ListView listB = findViewById(R.id.grdVwGrpB);
		listB.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listB.addHeaderView(getLayoutInflater().inflate(R.layout.res_entrada_group_title, null));
		listB.setAdapter(adapterB);	

		GroupAdapter adapterC = new GroupAdapter(this, getDataGroup(3));
		ListView listC = findViewById(R.id.grdVwGrpC);
		listC.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listC.addHeaderView(getLayoutInflater().inflate(R.layout.res_entrada_group_title, null));
		listC.setAdapter(adapterC);				

		GroupAdapter adapterD = new GroupAdapter(this, getDataGroup(4));
		ListView listD = findViewById(R.id.grdVwGrpD);
		listD.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listD.addHeaderView(getLayoutInflater().inflate(R.layout.res_entrada_group_title, null));
		listD.setAdapter(adapterD);
		
		GroupAdapter adapterE = new GroupAdapter(this, getDataGroup(5));
		ListView listE = findViewById(R.id.grdVwGrpE);
		listE.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listE.addHeaderView(getLayoutInflater().inflate(R.layout.res_entrada_group_title, null));
		listE.setAdapter(adapterE);	
		
		GroupAdapter adapterF = new GroupAdapter(this, getDataGroup(6));
		ListView listF = findViewById(R.id.grdVwGrpF);
		listF.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listF.addHeaderView(getLayoutInflater().inflate(R.layout.res_entrada_group_title, null));
		listF.setAdapter(adapterF);			

		GroupAdapter adapterG = new GroupAdapter(this, getDataGroup(7));
		ListView listG = findViewById(R.id.grdVwGrpG);
		listG.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listG.addHeaderView(getLayoutInflater().inflate(R.layout.res_entrada_group_title, null));
		listG.setAdapter(adapterG);
		
		GroupAdapter adapterH = new GroupAdapter(this, getDataGroup(8));
		ListView listH = findViewById(R.id.grdVwGrpH);
		listH.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listH.addHeaderView(getLayoutInflater().inflate(R.layout.res_entrada_group_title, null));
		listH.setAdapter(adapterH);
	}

	public void onResume() {
		super.onResume();
	}
		

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
        // menu_sair finishes the activity, menu_sobre shows the about string in a long toast, and
        // other items fall to the superclass.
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
	
	/**
	 * Each row is an 11-element String array in a fixed order: id_team, short name, nu_goals_pro,
	 * nu_goals_counter, points, nu_games, nu_victory, nu_draw, nu_lose, SG, group id. GroupAdapter
	 * must read these same indices. An empty or null cursor gives an empty list.
	 */
	public List<String[]> getDataGroup(long group_id){
		List<String[]> rowValues = new ArrayList<String[]>() ;
		
		String idTeam;
		String abTeam;
		String idGroup;
		String goalPro;
		String scoreCounter;
		String sg;
		String points;
		String nuGames;
		String nuVictory;
		String nuDraw;
		String nuLose;
		
		Cursor cursorGroup = this.group.getGroup(group_id);
		if (cursorGroup != null && cursorGroup.moveToFirst()){
			do
			{
				idTeam = cursorGroup.getString(cursorGroup.getColumnIndex("id_team"));
				// The short name is the first three characters of nm_team in upper case, so a name
				// starting "Bra" gives "BRA". A name shorter than three characters makes substring
				// throw.
				abTeam = cursorGroup.getString(cursorGroup.getColumnIndex("nm_team")).substring(0, 3).toUpperCase();
				
				int p1 = cursorGroup.getInt(cursorGroup.getColumnIndex("nu_points_game1"));
				int p2 = cursorGroup.getInt(cursorGroup.getColumnIndex("nu_points_game2"));
				int p3 = cursorGroup.getInt(cursorGroup.getColumnIndex("nu_points_game3"));
				
				// Points are the sum of the three per-game columns, so 3 + 1 + 0 gives "4".
				points = String.valueOf(p1+p2+p3);
				
				// Counts are read as ints and turned into text, while the goal columns and SG are
				// taken as stored strings.
				nuGames = String.valueOf( cursorGroup.getInt(cursorGroup.getColumnIndex("nu_games")));
				nuVictory = String.valueOf( cursorGroup.getInt(cursorGroup.getColumnIndex("nu_victory")));
				nuDraw = String.valueOf( cursorGroup.getInt(cursorGroup.getColumnIndex("nu_draw")));
				nuLose = String.valueOf( cursorGroup.getInt(cursorGroup.getColumnIndex("nu_lose")));
				goalPro = cursorGroup.getString(cursorGroup.getColumnIndex("nu_goals_pro"));
				scoreCounter = cursorGroup.getString(cursorGroup.getColumnIndex("nu_goals_counter"));
				sg = cursorGroup.getString(cursorGroup.getColumnIndex("SG"));
				// The group id comes from the argument, so every row of one call carries the same
				// value.
				idGroup = Long.toString(group_id);				
				
				String[] items = new String[]{idTeam,
						abTeam, goalPro, scoreCounter,
						points, nuGames, nuVictory, nuDraw,nuLose,
						sg, idGroup};
				
				rowValues.add(items);
			}
			while (cursorGroup.moveToNext());	
		}
		// The cursor is closed only after all rows are copied into arrays, so the returned list
		// does not depend on it.
		cursorGroup.close();
		
		return rowValues;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The selected position of whichever spinner fired is used as the flipper child index.
		spinnerId = parent.getSelectedItemPosition();
	    
	    // makeInAnimation with true slides the new page in from the left.
	    flip.setAnimation(AnimationUtils.makeInAnimation(getBaseContext(), true));
	    flip.setDisplayedChild(spinnerId);
	    
	    // Passing false sets each selection without animation. Once all eight spinners hold the
	    // same position, any selection callback these calls raise brings back that position and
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

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	public void onPause() {
		super.onPause();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
}
