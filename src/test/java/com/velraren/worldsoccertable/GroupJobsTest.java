package com.velraren.worldsoccertable;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.velraren.worldsoccertable.db.mdlGame;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

public class GroupJobsTest extends AppTest {

	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** "flag name GP GC points games W D L SG" of one standings row. */
	private static String standing(View row) {
		return flag(row, R.id.grid_time_image) + " " + text(row, R.id.grid_time_nome) + " " + text(row, R.id.grid_item_gp)
				+ " " + text(row, R.id.grid_item_gc) + " " + text(row, R.id.grid_item_pontos) + " "
				+ text(row, R.id.grid_item_jogos) + " " + text(row, R.id.grid_item_vitorias) + " "
				+ text(row, R.id.grid_item_empates) + " " + text(row, R.id.grid_item_derrotas) + " "
				+ text(row, R.id.grid_item_sg);
	}

	private static void spinnerTurnsFlipper(Activity screen, int flipperId) {
		((Spinner) screen.findViewById(R.id.spinnerA)).setSelection(5);
		ShadowLooper.idleMainLooper();
		ViewFlipper flip = (ViewFlipper) screen.findViewById(flipperId);
		assertEquals(5, flip.getDisplayedChild());
		assertEquals(5, ((Spinner) screen.findViewById(R.id.spinnerF)).getSelectedItemPosition());
		assertEquals("Grupo F", ((Spinner) screen.findViewById(R.id.spinnerF)).getSelectedItem().toString());
	}

	@Test
	public void groupStandingsShowEachTeamOrderedByPointsThenGoalDifference() throws Exception {
		startMenu();
		play(1, 1, 1, 2, 1, 1); // Qatar 1 x 1 Ecuador
		play(2, 1, 3, 4, 0, 4); // Senegal 0 x 4 Netherlands
		play(18, 2, 1, 3, 3, 0); // Qatar 3 x 0 Senegal
		play(19, 2, 4, 2, 1, 1); // Netherlands 1 x 1 Ecuador

		Activity grupos = open(R.id.imgBtnClass);
		ListView list = (ListView) grupos.findViewById(R.id.grdVwGrpA);
		assertEquals(4, list.getAdapter().getCount() - list.getHeaderViewsCount());
		// Netherlands and Qatar both have 4 points; the goal difference puts Netherlands first
		assertEquals(R.drawable.b4 + " NET 5 1 4 2 1 1 0 4", standing(row(list, 0)));
		assertEquals(R.drawable.b1 + " QAT 4 1 4 2 1 1 0 3", standing(row(list, 1)));
		assertEquals(R.drawable.b2 + " ECU 2 2 2 2 0 2 0 0", standing(row(list, 2)));
		assertEquals(R.drawable.b3 + " SEN 0 7 0 2 0 0 2 -7", standing(row(list, 3)));

		spinnerTurnsFlipper(grupos, R.id.ViewFlipper);
	}

	@Test
	public void groupGamesShowTeamsScoresAndKickOffInTheDevicesZone() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		Activity games = open(R.id.imgBtnJog);
		ListView list = (ListView) games.findViewById(R.id.grdVwGamesA);
		assertEquals(6, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("Qatar", text(first, R.id.gameTeam1));
		assertEquals("Ecuador", text(first, R.id.gameTeam2));
		assertEquals(" ", text(first, R.id.txtVwGameTeam1));
		assertEquals(" ", text(first, R.id.txtVwGameTeam2));
		assertEquals(R.drawable.b1, flag(first, R.id.gameImgVwTeam1));
		assertEquals(R.drawable.b2, flag(first, R.id.gameImgVwTeam2));
		// 19:00 in Qatar (UTC+3) is 21:30 in India (UTC+5:30)
		assertEquals("20/11/2022 - 21:30 - Al Bayt Stadium", text(first, R.id.gameDetails));
		// 22:00 in Qatar on 21/11 is past midnight in India: the date moves on with the time
		View late = row((ListView) games.findViewById(R.id.grdVwGamesB), 1);
		assertEquals("22/11/2022 - 00:30 - Ahmad Bin Ali Stadium", text(late, R.id.gameDetails));

		spinnerTurnsFlipper(games, R.id.ViewGamesFlipper);
	}

	/** "wins draws losses points goalsFor-goalsAgainst games" of one team's standings. */
	private String record(int team) {
		return query("select nu_victory || ' ' || nu_draw || ' ' || nu_lose || ' ' || "
				+ "(nu_points_game1 + nu_points_game2 + nu_points_game3) || ' ' || nu_goals_pro || '-' || "
				+ "nu_goals_counter || ' ' || nu_games from tb_classification where id_team_classification = " + team);
	}

	@Test
	public void groupResultIsEnteredThenEditedThroughTheDialog() throws Exception {
		Activity games = open(R.id.imgBtnJog);
		ListView list = (ListView) games.findViewById(R.id.grdVwGamesA);
		View first = list.getChildAt(0);

		enter(first, 5, 5, null, null, false);
		assertEquals(" ", text(first, R.id.txtVwGameTeam1));
		assertEquals("", query("select nu_score_team1 from tb_game where id_game = 1"));
		assertEquals("0 0 0 0 0-0 0", record(1));

		enter(first, 2, 1, null, null, true);
		assertEquals("2", text(first, R.id.txtVwGameTeam1));
		assertEquals("1", text(first, R.id.txtVwGameTeam2));
		assertEquals(games.getString(R.string.save_OK), ShadowToast.getTextOfLatestToast());
		assertEquals("1 0 0 3 2-1 1", record(1));
		assertEquals("0 0 1 0 1-2 1", record(2));
		// saving a group result resets the knockout games
		assertEquals("0", query("select nu_score_team1 from tb_game where id_game = 49"));

		// each edit takes the old result back out before the new one goes in
		enter(first, 0, 0, null, null, true);
		assertEquals("0 1 0 1 0-0 1", record(1));
		assertEquals("0 1 0 1 0-0 1", record(2));
		enter(first, 0, 3, null, null, true);
		assertEquals("0 0 1 0 0-3 1", record(1));
		assertEquals("1 0 0 3 3-0 1", record(2));
		assertEquals("0", text(first, R.id.txtVwGameTeam1));
		assertEquals("3", text(first, R.id.txtVwGameTeam2));
	}

	@Test
	public void kickOffFollowsTheZonesOffsetOnTheGamesDate() {
		// New York keeps daylight saving time in June, standard time in November: 19:00 in Qatar
		// is 12:00 there on 2022-06-01 and 11:00 on 2022-11-20, whatever today's offset is.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		assertEquals("12:00", new mdlGame("", "", "", "", 1, 2, "19:00", "01/06/2022", "", 1).getHr());
		assertEquals("11:00", new mdlGame("", "", "", "", 1, 2, "19:00", "20/11/2022", "", 1).getHr());
	}
}
