/*
 * Fills a ListView with one row per mdlGame, showing both teams, their flags, the scores and the
 * date, time and place, and lets the user edit a result by tapping a row. getItemViewType and
 * getView pick between two row layouts by the same rule, so rows alternate in colour and a
 * recycled view always has the right layout. A tap calls show, which opens a dialog of number
 * pickers, plus penalty fields for phases above 3. On save, show writes the new score into the
 * row's TextViews and the mdlGame object, and then through TbGame. The games list is read by
 * position on every call.
 */
package com.velraren.worldsoccertable.ArrayAdapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.velraren.worldsoccertable.R;
import com.velraren.worldsoccertable.db.TbGame;
import com.velraren.worldsoccertable.db.mdlGame;

import java.util.List;

public class GameAdapter extends BaseAdapter {

	private Context context;
	/**
	 * This is the caller's list object itself, not a copy, and getCount, getItemViewType and
	 * getView all index into it.
	 */
	private final List<mdlGame> games;
	private long id;
	
	public GameAdapter(Context context, List<mdlGame> games) {
		this.context = context;
		this.games = games;
	}
	
	
    @Override
    public Object getItem(int i) {
    	return null;
    }

    @Override
    public long getItemId(int i) {
    	return 0;
    }

    @Override
    public int getCount() {
    	return games.size();
    }

    /**
     * One view type per row layout, 1 for res_game_lines2 and 0 for res_game_lines, chosen as
     * getView chooses them, so ListView recycles a row only for a position with the same layout.
     */
    @Override
    public int getViewTypeCount() {
    	return 2;
    }

    @Override
    public int getItemViewType(int position) {
    	// A game counts as flipped when its group id is even and its phase is below 4, and then
    	// even positions get type 1. Example: idGroup 2, phase 1, position 0 gives (0+1)%2 = 1,
    	// res_game_lines2. idGroup 3 at position 0 gives 0, res_game_lines.
    	boolean flipped = ((games.get(position).getIdGroup() % 2) == 0) && (games.get(position).getPhase() < 4);
    	return (flipped ? position + 1 : position) % 2;
    }
    

	@Override
	public View getView(int position, final View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View grid ;
		final TextView tV_goalsTeam1;
		final TextView tV_goalsTeam2;

		// The row layout is chosen only when a new view is inflated. A recycled convertView comes
		// from a position of the same view type, so it already has the right layout.
		if (convertView == null) {

			long idGroup = games.get(position).getIdGroup();
			int phase = games.get(position).getPhase();
			
			if( ((idGroup % 2) == 0) && (phase < 4) ){
				if(position % 2 == 0)				
					grid = inflater.inflate(R.layout.res_game_lines2, null);
				else
					grid= inflater.inflate(R.layout.res_game_lines, null);
			}else{
				if(position % 2 == 0) // Pintar linha da tabela de outra cor
					grid = inflater.inflate(R.layout.res_game_lines, null);
				else
					grid = inflater.inflate(R.layout.res_game_lines2, null);
			}
		} else {
			grid = convertView;
		}

		// These views are looked up and filled on every call, recycled or not, so no value from
		// the row's previous position stays visible.
		tV_goalsTeam1 = grid.findViewById(R.id.txtVwGameTeam1);
		tV_goalsTeam2 = grid.findViewById(R.id.txtVwGameTeam2);
		Integer score1 = games.get(position).getScoreTeam1();
		Integer score2 = games.get(position).getScoreTeam2();

		// A game with no score yet shows a single space instead of a number.
		if (score1 == null)
			tV_goalsTeam1.setText(" "); 
		else
			tV_goalsTeam1.setText(String.valueOf(score1));
		
		if (score2 == null)
			tV_goalsTeam2.setText(" ");
		else
			tV_goalsTeam2.setText(String.valueOf(score2));

		TextView txtTeam1 = grid.findViewById(R.id.gameTeam1);
		txtTeam1.setText(games.get(position).getTeam1());

		TextView txtTeam2 = grid.findViewById(R.id.gameTeam2);
		txtTeam2.setText(games.get(position).getTeam2());

		TextView txtDetails = grid.findViewById(R.id.gameDetails);
		txtDetails.setText(games.get(position).getDt() + " - " + games.get(position).getHr() + " - " + games.get(position).getPlace());
		
		// The listener captures this position and this row's score TextViews, so the dialog edits
		// the game now bound to the row and updates the visible numbers directly. A recycled row
		// gets a new listener on each call.
		grid.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				show(context, tV_goalsTeam1, tV_goalsTeam2, games.get(position));
				
			}
		});

		ImageView img1 = grid.findViewById(R.id.gameImgVwTeam1);
		// Flags are drawables named "b" followed by the team id and are looked up by name at run
		// time. For example, team 7 gives b7.
		String imgResource1 ="b"+ String.valueOf(games.get(position).getIdTeam1());
		img1.setImageResource(context.getApplicationContext().getResources().getIdentifier(imgResource1, "drawable", context.getPackageName()));
		// Both flags get a fixed width of 200 pixels, set directly on their existing layout
		// params.
		img1.getLayoutParams().width = 200;

		ImageView img2 = grid.findViewById(R.id.gameImgVwTeam2);
		String imgResource2 ="b"+ String.valueOf(games.get(position).getIdTeam2());
		img2.setImageResource(context.getApplicationContext().getResources().getIdentifier(imgResource2, "drawable", context.getPackageName()));
		img2.getLayoutParams().width = 200;
	
		
		
		return grid;
	}
	
	
	/**
	 * Opens a dialog to edit the score of g. tv1 and tv2 are the row's score views, so the list
	 * shows the new result without reloading. The phase decides the layout: the knockout layout
	 * with penalty fields above 3, the group layout otherwise.
	 */
	public void show(Context c, final TextView tv1, final TextView tv2, final mdlGame g) {

		final Dialog dialog = new Dialog(c);
		dialog.setTitle("Resultado do Jogo");

		final EditText edtPenalty1, edtPenalty2;

		if (g.getPhase() > 3) {
			// Mata Mata

			dialog.setContentView(R.layout.res_dialog_numberpicker_knockout);
			// set the custom dialog components - text, image and button

			edtPenalty1 = dialog
					.findViewById(R.id.edtTxtPenaltyTeam1);

			// Penalty fields are filled in only when a penalty score is already stored. Otherwise
			// they stay empty.
			if (g.getPenaltyScoreTeam1() != null)
				edtPenalty1
						.setText(String.valueOf(g.getPenaltyScoreTeam1()));

			edtPenalty2 = dialog
					.findViewById(R.id.edtTxtPenaltyTeam2);
			if (g.getPenaltyScoreTeam2() != null)
				edtPenalty2
						.setText(String.valueOf(g.getPenaltyScoreTeam2()));

		} else {
			// Fase de Grupo
			dialog.setContentView(R.layout.res_dialog_numberpicker);
			// The group layout has no penalty fields. These EditTexts are never shown and give the
			// save handler empty text to read, so it can call getText without checking the phase.
			edtPenalty1 = new EditText(context);
			edtPenalty2 = new EditText(context);
		}

		final Button btnSave = dialog.findViewById(R.id.button1);
		Button btnCancel = dialog.findViewById(R.id.button2);

		final NumberPicker np1 = dialog
				.findViewById(R.id.numberPicker1);
		final NumberPicker np2 = dialog
				.findViewById(R.id.numberPicker2);
		ImageView imgVtime1 = dialog.findViewById(R.id.imgVwTeam1);
		String imgResource1 = "b"
				+ String.valueOf(g.getIdTeam1());

		imgVtime1
				.setImageResource(context.getApplicationContext().getResources()
						.getIdentifier(imgResource1, "drawable",
								context.getPackageName()));

		ImageView imgVtime2 = dialog.findViewById(R.id.imgVwTeam2);
		String imgResource2 = "b"+String.valueOf(g.getIdTeam2());

		imgVtime2
				.setImageResource(context.getApplicationContext().getResources()
						.getIdentifier(imgResource2, "drawable",
								context.getPackageName()));

		// Scores range from 0 to 20 and wrap around. An unset score leaves the picker at 0.
		np1.setMaxValue(20);
		np1.setMinValue(0);
		if (g.getScoreTeam1() != null)
			np1.setValue(g.getScoreTeam1());

		// These values are kept before save changes g. updateGoal gets the new scores through g
		// and these previous values as separate arguments.
		final Integer score1_old = g.getScoreTeam1();

		np1.setWrapSelectorWheel(true);

		np2.setMaxValue(20);
		np2.setMinValue(0);
		if (g.getScoreTeam2() != null)
			np2.setValue(g.getScoreTeam2());

		final Integer score2_old = g.getScoreTeam2();

		np2.setWrapSelectorWheel(true);

		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String newScore1, newScore2, penaltyEdit1, penaltyEdit2;
				Integer pontuacaoPenaltyTime1, pontuacaoPenaltyTime2, winnerSlot;
				newScore1 = String.valueOf(np1.getValue());
				newScore2 = String.valueOf(np2.getValue());
				penaltyEdit1 = edtPenalty1.getText().toString();
				penaltyEdit2 = edtPenalty2.getText().toString();

				Integer currentScore1 = g.getScoreTeam1();
				Integer currentScore2 = g.getScoreTeam2();
				long winnerId;

				TbGame game = new TbGame(context);

				// The row's TextViews are set before the change check, so they show the picker
				// values whether or not anything is stored.
				tv1.setText(newScore1);
				tv2.setText(newScore2);

				// The values are compared as strings, and a null score becomes "null". So a game
				// without a stored score never matches a picker value and always takes the save
				// path. The same holds for a penalty field against an unset penalty score.
				if (!(newScore1.equals(String.valueOf(currentScore1)))
						|| !(newScore2.equals(String.valueOf(currentScore2)))
						|| !(penaltyEdit1.equals(String.valueOf(g.getPenaltyScoreTeam1()))) || !(penaltyEdit2.equals(String.valueOf(g.getPenaltyScoreTeam2())))) {

					// If either score is missing, this is a first entry: group games go to
					// insertGoal and knockout games to insertKnockoutGoal. With both scores
					// present, group games go to updateGoal instead.
					if (currentScore1 == null || currentScore2 == null) {
						g.setScoreTeam1(Integer.parseInt(newScore1));
						g.setScoreTeam2(Integer.parseInt(newScore2));
						// Any penalties are saved through insertPenalty first. insertKnockoutGoal
						// then runs for every knockout save, whether or not penalties were given.
						if(g.getPhase() > 3){
								// Penalties are stored only when both fields are non-empty and
								// not both "0". Any other input skips insertPenalty.
								if (penaltyEdit1.equals("0") == false || penaltyEdit2.equals("0") == false) {
									if (penaltyEdit1.equals("") == false && penaltyEdit2.equals("") == false) {
										pontuacaoPenaltyTime1 = Integer.valueOf(penaltyEdit1);
										pontuacaoPenaltyTime2 = Integer.valueOf(penaltyEdit2);
										g.setPenaltyScoreTeam1(pontuacaoPenaltyTime1);
										g.setPenaltyScoreTeam2(pontuacaoPenaltyTime2);
										
										// winnerSlot is 1 when team 1 wins the shootout, and
										// otherwise 2 with team 2 as winnerId, including on equal
										// penalty scores.
										if(pontuacaoPenaltyTime1 > pontuacaoPenaltyTime2){
											winnerSlot = 1;
											winnerId = g.getIdTeam1();
										}
										else{
											winnerSlot = 2;
											winnerId = g.getIdTeam2();
										}
										game.insertPenalty(g.getId(), pontuacaoPenaltyTime1, pontuacaoPenaltyTime2, winnerSlot, winnerId);
									}
								}
								game.insertKnockoutGoal(g); // Atualiza os gols no banco de dados Mata-mata

							}
						else
							game.insertGoal(g); //Insere os gols slocionados no banco de dados;

					} else {
						// Knockout handling is the same as in the first-entry branch. Only the
						// group case differs, passing the previous scores to updateGoal.
						g.setScoreTeam1(Integer.parseInt(newScore1));
						g.setScoreTeam2(Integer.parseInt(newScore2));
						if(g.getPhase() > 3){
								if (penaltyEdit1.equals("0") == false || penaltyEdit2.equals("0") == false) {
									if (penaltyEdit1.equals("") == false && penaltyEdit2.equals("") == false) {
										pontuacaoPenaltyTime1 = Integer.valueOf(penaltyEdit1);
										pontuacaoPenaltyTime2 = Integer.valueOf(penaltyEdit2);
										g.setPenaltyScoreTeam1(pontuacaoPenaltyTime1);
										g.setPenaltyScoreTeam2(pontuacaoPenaltyTime2);
										
										if(pontuacaoPenaltyTime1 > pontuacaoPenaltyTime2){
											winnerSlot = 1;
											winnerId = g.getIdTeam1();
										}
										else{
											winnerSlot = 2;
											winnerId = g.getIdTeam2();
										}
										game.insertPenalty(g.getId(), pontuacaoPenaltyTime1, pontuacaoPenaltyTime2, winnerSlot, winnerId);
									}
								}
							game.insertKnockoutGoal(g); // Atualiza os gols no banco de dados Mata-mata
						}
						else							
							game.updateGoal(g, score1_old, score2_old); // Atualiza
																	// os gols
																	// no
																	// banco de
																	// dados

					}
				}
				// The confirmation and dismissal run even when the check found no change.
				Toast.makeText(c, R.string.save_OK, Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// show returns as soon as the dialog appears. Saving happens later, in the button
		// listener.
		dialog.show();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
