/*
 * Drives the knockout screens through saved results and checks which team ends up in each slot.
 * Results are written with play, or through the result dialog with enter, and then a screen opened
 * from Menu or a query on tb_game and tb_penalty shows where the winners went. Phases 4 to 8 run
 * from the round of 16 to the final, with 7 the third-place game. Game ids follow the bracket: 49
 * and 50 feed 57, 51 feeds 59, and 61 and 62 feed 63 and 64.
 */
package com.velraren.worldsoccertable;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class KnockoutJobsTest extends AppTest {

	/** Group A: Netherlands (4) first, Ecuador (2) second; group B: England (5) first, USA (7) second. */
	private void decideGroupsAAndB() {
		// Starting Menu first gives play a seeded database to write into.
		startMenu();
		// Group A: Ecuador beat Qatar 1-0 and Netherlands beat Senegal 4-0, so both have 3 points
		// and Netherlands lead on goal difference, +4 to +1.
		play(1, 1, 1, 2, 0, 1);
		play(2, 1, 3, 4, 0, 4);
		// Group B: England win 2-0 and USA 1-0, so England lead on goal difference, +2 to +1.
		play(3, 1, 5, 6, 2, 0);
		play(4, 1, 7, 8, 1, 0);
	}

	/**
	 * Reads "name flag x name flag", with 0 for a missing flag, so a slot with no teams reads " 0
	 * x  0".
	 */
	private static String teams(View row) {
		return text(row, R.id.gameTeam1) + " " + flag(row, R.id.gameImgVwTeam1) + " x "
				+ text(row, R.id.gameTeam2) + " " + flag(row, R.id.gameImgVwTeam2);
	}

	/** Opens a knockout screen from Menu and checks its title, its number of games and its first game. */
	private Activity openRound(int button, String title, int count, String firstGame) throws Exception {
		Activity screen = open(button);
		assertEquals(title, ((TextView) screen.findViewById(R.id.finais_title)).getText().toString());
		assertEquals(count, games(screen).getAdapter().getCount());
		assertEquals(firstGame, teams(row(games(screen), 0)));
		return screen;
	}

	private static ListView games(Activity screen) {
		return (ListView) screen.findViewById(R.id.grdVwFinais);
	}

	@Test
	public void roundOf16PairsGroupWinnersWithRunnersUpByTheRules() throws Exception {
		decideGroupsAAndB();
		// game 49: 1st of A x 2nd of B; game 51: 1st of B x 2nd of A
		Activity oitavas = openRound(R.id.imgBtnOitavas, "Oitavas de Final", 8,
				"Netherlands " + R.drawable.b4 + " x USA " + R.drawable.b7);
		// Row 2 is game 51: England, first of B, against Ecuador, second of A.
		assertEquals("England " + R.drawable.b5 + " x Ecuador " + R.drawable.b2, teams(row(games(oitavas), 2)));
	}

	@Test
	public void knockoutResultOnPenaltiesSendsTheWinnerToTheNextGame() throws Exception {
		decideGroupsAAndB();
		Activity oitavas = open(R.id.imgBtnOitavas);
		// The list's displayed child is used rather than a fresh adapter view, so the score
		// written back into it can be read after saving.
		View first = games(oitavas).getChildAt(0);

		// A 1-1 draw won 3-0 on penalties: the goals stay level in tb_game, the shoot-out goes to
		// tb_penalty, and Netherlands (4) go through.
		enter(first, 1, 1, "3", "0", true);
		assertEquals("1", text(first, R.id.txtVwGameTeam1));
		assertEquals("1 1 4 7", query("select nu_score_team1 || ' ' || nu_score_team2 || ' ' || id_team1 || ' ' || id_team2 from tb_game where id_game = 49"));
		assertEquals("3 0", query("select nu_goals_team1 || ' ' || nu_goals_team2 from tb_penalty where id_game = 49"));
		// the winner of 49 takes the first slot of quarter-final 57
		assertEquals("4", query("select id_team1 from tb_game where id_game = 57"));
	}

	@Test
	public void quarterAndSemiFinalsShowTheWinnersOfTheirFeedingGames() throws Exception {
		startMenu();
		play(49, 4, 4, 7, 2, 0);
		play(50, 4, 13, 21, 0, 1);
		Activity quartas = openRound(R.id.imgBtnQuartas, "Quartas de Final", 4, "Netherlands " + R.drawable.b4 + " x Belgium " + R.drawable.b21);
		// game 58, whose feeding games are unplayed, takes no teams from the row before it
		assertEquals(" 0 x  0", teams(row(games(quartas), 1)));

		// Quarter-finals 57 and 58 decide the semi-final pairing: Netherlands (4) beat Belgium and
		// Spain (17) beat team 29.
		play(57, 5, 4, 21, 1, 0);
		play(58, 5, 17, 29, 3, 1);
		openRound(R.id.imgBtnSemi, "Semifinais", 2, "Netherlands " + R.drawable.b4 + " x Spain " + R.drawable.b17);
	}

	@Test
	public void levelGameWithoutShootOutShowsTeamTwoWithItsFlagInTheNextRound() throws Exception {
		startMenu();
		// A 1-1 draw with no penalties passed, so no shoot-out is stored, and Ecuador, team two,
		// go through.
		play(51, 4, 5, 2, 1, 1);
		Activity quartas = open(R.id.imgBtnQuartas);
		// quarter-final 59 takes the winner of 51 first
		View row = row(games(quartas), 2);
		assertEquals("Ecuador", text(row, R.id.gameTeam1));
		assertEquals(R.drawable.b2, flag(row, R.id.gameImgVwTeam1));
	}

	@Test
	public void levelFinalAndThirdPlaceGameCrownTheShootOutWinners() throws Exception {
		startMenu();
		play(63, 7, 17, 9, 0, 0);
		play(64, 8, 4, 25, 0, 0);
		Activity screen = open(R.id.imgBtnFinal);
		// Final: 1-1 and 5-4 on penalties for Netherlands. Third-place game: 2-2 and 3-2 on
		// penalties for Spain.
		enter(row((ListView) screen.findViewById(R.id.grdVwFinal), 0), 1, 1, "5", "4", true);
		enter(row((ListView) screen.findViewById(R.id.grdVwThird), 0), 2, 2, "3", "2", true);

		// A freshly opened Final screen reads the champion and third place from the saved results.
		View content = open(R.id.imgBtnFinal).findViewById(android.R.id.content);
		assertEquals(R.drawable.b4, flag(content, R.id.imgVwChampion));
		assertEquals(R.drawable.b17, flag(content, R.id.imgVwThird));
	}

	@Test
	public void finalScreenShowsFinalThirdPlaceGameChampionAndThird() throws Exception {
		startMenu();
		play(61, 6, 4, 17, 2, 1);
		// Argentina and Brazil draw 0-0, and Brazil win the shoot-out 5-4 as team two.
		play(62, 6, 9, 25, 0, 0, 4, 5);
		// the winners go to the final, the losers to the third-place game
		assertEquals("4 25", query("select id_team1 || ' ' || id_team2 from tb_game where id_game = 64"));
		assertEquals("17 9", query("select id_team1 || ' ' || id_team2 from tb_game where id_game = 63"));
		// Spain beat Argentina 3-1 for third place, and Brazil beat Netherlands 2-1 in the final.
		play(63, 7, 17, 9, 3, 1);
		play(64, 8, 4, 25, 1, 2);

		Activity screen = open(R.id.imgBtnFinal);
		ListView last = (ListView) screen.findViewById(R.id.grdVwFinal);
		ListView third = (ListView) screen.findViewById(R.id.grdVwThird);
		assertEquals("Netherlands " + R.drawable.b4 + " x Brazil " + R.drawable.b25, teams(row(last, 0)));
		assertEquals("Spain " + R.drawable.b17 + " x Argentina " + R.drawable.b9, teams(row(third, 0)));
		View content = screen.findViewById(android.R.id.content);
		assertEquals(R.drawable.b25, flag(content, R.id.imgVwChampion));
		assertEquals(R.drawable.b17, flag(content, R.id.imgVwThird));
	}
}
