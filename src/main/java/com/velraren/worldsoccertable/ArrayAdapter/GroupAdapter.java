/*
 * Fills a ListView with one row per team of a group table, each row given as a String array. Index
 * 0 is the team id used for the flag drawable name, index 1 is the team name, indexes 2 to 9 fill
 * the numeric columns and index 10 is the group id. getItemViewType and getView combine the group
 * id's parity with the position to alternate between two row layouts, so a recycled row always
 * matches its position.
 */
package com.velraren.worldsoccertable.ArrayAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velraren.worldsoccertable.R;

import java.util.List;

public class GroupAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Every array needs at least 11 entries with a numeric string at index 10, or getItemViewType
	 * and getView throw.
	 */
	private final List<String[]> teams;
	
	public GroupAdapter(Context context, List<String[]> teams) {
		this.context = context;
		this.teams = teams;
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
    	return teams.size();
    }

    /**
     * One view type per row layout, 0 for res_entrada_group_lines2 and 1 for
     * res_entrada_group_lines, so ListView recycles a row only for a position with the same layout.
     */
    @Override
    public int getViewTypeCount() {
    	return 2;
    }

    @Override
    public int getItemViewType(int position) {
    	// Example: group id 3 at position 0 gives 1, res_entrada_group_lines, while group id 2 at
    	// position 0 gives 0, res_entrada_group_lines2. So groups of different parity start on
    	// different colours.
    	return (Integer.parseInt(teams.get(position)[10]) + position) % 2;
    }
    

	@Override
	public View getView(int position, final View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View grid ;

		if (convertView == null) {

			int idGp = Integer.parseInt(teams.get(position)[10]);
			if( (idGp % 2) == 0 ){
				if(position % 2 == 0)
					grid = inflater.inflate(R.layout.res_entrada_group_lines2, null);	
				else
					grid= inflater.inflate(R.layout.res_entrada_group_lines, null);
			}else{
				if(position % 2 == 0)
					grid = inflater.inflate(R.layout.res_entrada_group_lines, null);
				else
					grid = inflater.inflate(R.layout.res_entrada_group_lines2, null);
			}
		} else {
			// A recycled view comes from a position of the same view type, so it has this layout.
			grid = convertView;
		}
				

		// Every field is set on each call, recycled or not, so no text from another team stays
		// visible.
		TextView txtTeam = grid.findViewById(R.id.grid_time_nome);
		txtTeam.setText(teams.get(position)[1]);

		TextView txtGP = grid.findViewById(R.id.grid_item_gp);
		txtGP.setText(teams.get(position)[2]);

		TextView txtGC = grid.findViewById(R.id.grid_item_gc);
		txtGC.setText(teams.get(position)[3]);

		TextView txtPontos = grid.findViewById(R.id.grid_item_pontos);
		txtPontos.setText(teams.get(position)[4]);

		TextView txtJogos = grid.findViewById(R.id.grid_item_jogos);
		txtJogos.setText(teams.get(position)[5]);

		TextView txtVitorias = grid.findViewById(R.id.grid_item_vitorias);
		txtVitorias.setText(teams.get(position)[6]);

		TextView txtEmpates = grid.findViewById(R.id.grid_item_empates);
		txtEmpates.setText(teams.get(position)[7]);

		TextView txtDerrotas = grid.findViewById(R.id.grid_item_derrotas);
		txtDerrotas.setText(teams.get(position)[8]);

		TextView txtSaldoGols = grid.findViewById(R.id.grid_item_sg);
		txtSaldoGols.setText(teams.get(position)[9]);

		ImageView img = grid.findViewById(R.id.grid_time_image);
		// The flag drawable is named "b" plus the team id string. For example, "12" gives b12.
		String imgResource = "b"+teams.get(position)[0];
		img.setImageResource(context.getApplicationContext().getResources().getIdentifier(imgResource, "drawable", context.getPackageName()));

		return grid;
	}
	

}
