/*
 * Records tournament results in SQLite and reads back each round's fixtures. A group result
 * updates the game row and both teams' classification rows. A knockout result is copied forward
 * into the game that tb_final_phase_rules links to the finished one. The read methods return open
 * cursors: phases 1 to 3 by group, phase 4 built from group standings, phases 5 and 6 from the
 * winners of earlier games, and phases 7 and 8 as stored. The four score-entry methods each run in
 * one transaction, commit only after every update, and return the row count of their last update,
 * or -1 when SQLite throws, while entering or editing a group result also clears every game above
 * phase 3.
 */
package com.velraren.worldsoccertable.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

public class TbGame extends MyDB {

	private SQLiteDatabase db;

	public TbGame(Context context) {
		super(context);

		// getDB is read only after open, so the field holds the handle of the connection just
		// opened and every method uses it.
		super.open();

		this.db = super.getDB();

	}

	/**
	 * Stores a shoot-out total and places a team into the same game's row, both in one
	 * transaction. Both steps are updates, so no row is created when none has id_game = gameId.
	 * The return is the tb_game row count, 0 when that row is missing, or -1 after an
	 * SQLiteException, which also rolls back the penalty update.
	 */
	public long insertPenalty(long gameId, int golTime1, int golTime2,
			long winnerSlot, long idTeam) {
		db.beginTransaction();
		String[] arg = new String[1];

		long result = 0;

		try {

			ContentValues value = new ContentValues();

			value.put("nu_goals_team1", golTime1);

			value.put("nu_goals_team2", golTime2);

			arg[0] = String.valueOf(gameId);

			// This row count is discarded, so a game with no tb_penalty row still reaches the team
			// update and commits.
			db.update("tb_penalty", value, "id_game = ?", arg);

			ContentValues value2 = new ContentValues();

			// A winnerSlot of 1 writes the team into the first slot; any other value writes it into
			// the second.
			if (winnerSlot == 1)
				value2.put("id_team1", idTeam);
			else
				value2.put("id_team2", idTeam);

			arg[0] = String.valueOf(gameId);

			result = db.update("tb_game", value2, "id_game = ?", arg);

			// Reached only when both updates ran without throwing; without it endTransaction rolls
			// both back.
			db.setTransactionSuccessful();

		} catch (SQLiteException e) {
			// Only SQLiteException is caught; any other runtime exception still passes through
			// finally, which ends the transaction without committing.
			Log.e("Insert penalty goal exception caught.", e.getMessage());
			result = -1;
		} finally {
			db.endTransaction();
		}

		return result;
	}

	/**
	 * Records a first-time group result: it writes the score, loads both classification rows, adds
	 * a win, loss or draw to each, writes them back and wipes the knockout games. Each side gets
	 * its own goals first, e.g. 2-1 calls addVictory(2, 1) on the home team and addLose(1, 2) on
	 * the away team. Returns the away row's update count, or -1 with every step rolled back.
	 */
	public long insertGoal(mdlGame game) {
		db.beginTransaction();
		String[] arg = new String[1];

		mdlClassification homeTeam = new mdlClassification();
		mdlClassification awayTeam = new mdlClassification();

		long result = 0;


		// The phase is set before the rows are loaded and the result is applied, so both objects
		// already carry it for those calls.
		homeTeam.setNu_phase(game.getPhase());
		awayTeam.setNu_phase(game.getPhase());

		try {

			ContentValues value = new ContentValues();

			value.put("nu_score_team1", game.getScoreTeam1());

			value.put("nu_score_team2", game.getScoreTeam2());

			arg[0] = String.valueOf(game.getId());

			db.update("tb_game", value, "id_game = ?", arg);


			// The team id is concatenated into the SQL, and the cursor goes to setTeam unread; the
			// away row below is loaded the same way.
			homeTeam.setTeam(db
					.rawQuery(
							"select * from tb_classification where id_team_classification = "
									+ game.getIdTeam1(), null));

			awayTeam.setTeam(db
					.rawQuery(
							"select * from tb_classification where id_team_classification = "
									+ game.getIdTeam2(), null));

			// The outcome comes from the score alone; equal scores, 0-0 included, take the draw
			// branch.
			if (game.getScoreTeam1() > game.getScoreTeam2()) {
				homeTeam.addVictory(game.getScoreTeam1(), game.getScoreTeam2());

				awayTeam.addLose(game.getScoreTeam2(), game.getScoreTeam1());

			}
			else if (game.getScoreTeam1() < game.getScoreTeam2()) {

				awayTeam.addVictory(game.getScoreTeam2(), game.getScoreTeam1());

				homeTeam.addLose(game.getScoreTeam1(), game.getScoreTeam2());
			}
			else {

				homeTeam.addDraw(game.getScoreTeam1(), game.getScoreTeam2());

				awayTeam.addDraw(game.getScoreTeam2(), game.getScoreTeam1());
			}

			// The object is passed to its own prepareClassificationToDatabase, and the values go
			// to the row of the same team id that was read.
			ContentValues value2 = homeTeam.prepareClassificationToDatabase(homeTeam);

			arg[0] = String.valueOf(game.getIdTeam1());
			db.update("tb_classification", value2,
					"id_team_classification = ?", arg);

			ContentValues value3 = awayTeam.prepareClassificationToDatabase(awayTeam);

			arg[0] = String.valueOf(game.getIdTeam2());
			// Only this update sets result, so a missing home row still returns 1 when the away
			// row exists.
			result = db.update("tb_classification", value3,
					"id_team_classification = ?", arg);

			// It runs inside this transaction, so the reset commits or rolls back with the new
			// result. The group standings feed getGamesToOctaves, so a changed result can change
			// its teams, and knockout scores and teams entered before are lost.
			clearKnockout();

			db.setTransactionSuccessful();

		} catch (SQLiteException e) {
			Log.e("Update game exception caught.", e.getMessage());
			result = -1;
		} finally {
			db.endTransaction();
		}

		return result;
	}

	/**
	 * Saves a knockout result and places the winner into the game whose rule row names this one.
	 * More goals wins; on a level score the higher penalty total wins. If either total is null or
	 * both are equal, idWinner stays 0 and 0 is written into the next slot. In phase 6 the loser
	 * is placed as well.
	 */
	public long insertKnockoutGoal(mdlGame game) {
		db.beginTransaction();
		String[] arg = new String[1];
		ContentValues value = new ContentValues();

		long result = 0;
		// Outside phase 6 idLooser is never assigned or used.
		long idWinner = 0, idLooser = 0;


		try {

			value.put("nu_score_team1", game.getScoreTeam1());

			value.put("nu_score_team2", game.getScoreTeam2());

			value.put("id_team1", game.getIdTeam1());

			value.put("id_team2", game.getIdTeam2());

			arg[0] = String.valueOf(game.getId());

			// This row count is not kept; result reflects only the forward updates below.
			db.update("tb_game", value, "id_game = ?", arg);


			// A fresh ContentValues, so the forward update sets only one team column and not the
			// score fields above.
			value = new ContentValues();

			if (game.getScoreTeam1() > game.getScoreTeam2()) {
				idWinner = game.getIdTeam1();

				if (game.getPhase() == 6)
					idLooser = game.getIdTeam2();

			}
			else if (game.getScoreTeam2() > game.getScoreTeam1()) {
				idWinner = game.getIdTeam2();

				if (game.getPhase() == 6)
					idLooser = game.getIdTeam1();
			}
			else {
				// The penalty totals are boxed and may be null, and both null checks come before
				// unboxing. For example, 1-1 with penalties 4-2 makes team 1 the winner, while 1-1
				// with no penalties leaves idWinner at 0.
				if (game.getPenaltyScoreTeam1() != null
						&& game.getPenaltyScoreTeam2() != null
						&& game.getPenaltyScoreTeam1() > game
								.getPenaltyScoreTeam2()) {

					idWinner = game.getIdTeam1();

					if (game.getPhase() == 6)
						idLooser = game.getIdTeam2();
				}
				else if (game.getPenaltyScoreTeam1() != null
						&& game.getPenaltyScoreTeam2() != null
						&& game.getPenaltyScoreTeam1() < game
								.getPenaltyScoreTeam2()) {

					idWinner = game.getIdTeam2();

					if (game.getPhase() == 6)
						idLooser = game.getIdTeam1();
				}
			}

			// SQL binds AND tighter than OR, so the filter reads (pos_team1 = 1 and id_group_team1
			// = id) or id_group_team2 = id, and pos_team1 guards only the first side. Here both
			// id_group columns are compared with a game id.
			Cursor c = db
					.rawQuery(
							"select id_game, id_group_team1, id_group_team2 from tb_final_phase_rules "
									+ "where pos_team1 = 1 and id_group_team1 = "
									+ game.getId()
									+ " or id_group_team2 = "
									+ game.getId(),

							null);

			// Both stay 0 when no rule row matches; the winner then goes to id_team2 with id_game
			// 0 as the target. When several rows match, the loop keeps the last one.
			long idGame = 0, idGrupoTeam1 = 0;

			if (c != null && c.moveToFirst()) {
				do {

					idGame = c.getLong(c
							.getColumnIndex("id_game"));

					idGrupoTeam1 = c
							.getLong(c
									.getColumnIndex("id_group_team1"));

				} while (c.moveToNext());
			}
			c.close();

			// The slot follows which side of the rule names this game. A rule row with id_game 60,
			// id_group_team1 57 and id_group_team2 58 sends the winner of 57 to id_team1 of game
			// 60 and the winner of 58 to its id_team2.
			if (game.getId() == idGrupoTeam1) {
				value.put("id_team1", idWinner);
			}
			else {
				value.put("id_team2", idWinner);
			}

			arg[0] = String.valueOf(idGame);

			result = db.update("tb_game", value, "id_game = ?", arg);

			// in phase 6 the loser also moves on, to the game just before the winner's
			if (game.getPhase() == 6) {

				ContentValues v = new ContentValues();

				if (game.getId() == idGrupoTeam1) {
					v.put("id_team1", idLooser);
				}
				else {
					v.put("id_team2", idLooser);
				}

				// With the example above, the loser of game 57 goes to id_team1 of game 59, the
				// same slot one id lower.
				arg[0] = String.valueOf(idGame - 1);

				// This overwrites result, so in phase 6 only the loser update's count is returned.
				result = db.update("tb_game", v, "id_game = ?", arg);
			}

			db.setTransactionSuccessful();

		} catch (SQLiteException e) {
			Log.e("Update game exception caught.", e.getMessage());
			result = -1;
		} finally {
			db.endTransaction();
		}

		return result;
	}

	/**
	 * Replaces an already recorded group result. The outcome comes from the new score only, and
	 * each edit call gets the team's new and old goals, then the opponent's new and old goals. For
	 * example, 1-1 changed to 2-1 calls editVictory(2, 1, 1, 1) on the home team and editLose(1,
	 * 1, 2, 1) on the away team. Returns the away row's count, or -1 with everything rolled back.
	 */
	public long updateGoal(mdlGame game, int oldScoreTeam1, int oldScoreTeam2) {
		db.beginTransaction();
		String[] arg = new String[1];

		mdlClassification homeTeam = new mdlClassification();
		mdlClassification awayTeam = new mdlClassification();

		long result = 0;



		homeTeam.setNu_phase(game.getPhase());
		awayTeam.setNu_phase(game.getPhase());

		try {

			ContentValues value = new ContentValues();

			// Here the knockout reset runs before the score and classification writes rather than
			// after them, but still inside the same transaction.
			clearKnockout();

			value.put("nu_score_team1", game.getScoreTeam1());

			value.put("nu_score_team2", game.getScoreTeam2());

			arg[0] = String.valueOf(game.getId());

			db.update("tb_game", value, "id_game = ?", arg);


			homeTeam.setTeam(db
					.rawQuery(
							"select * from tb_classification where id_team_classification = "
									+ game.getIdTeam1(), null));

			awayTeam.setTeam(db
					.rawQuery(
							"select * from tb_classification where id_team_classification = "
									+ game.getIdTeam2(), null));

			if (game.getScoreTeam1() > game.getScoreTeam2()) {
				homeTeam.editVictory(game.getScoreTeam1(), oldScoreTeam1,
						game.getScoreTeam2(), oldScoreTeam2);

				awayTeam.editLose(game.getScoreTeam2(), oldScoreTeam2,
						game.getScoreTeam1(), oldScoreTeam1);

			}
			else if (game.getScoreTeam1() < game.getScoreTeam2()) {

				awayTeam.editVictory(game.getScoreTeam2(), oldScoreTeam2,
						game.getScoreTeam1(), oldScoreTeam1);

				homeTeam.editLose(game.getScoreTeam1(), oldScoreTeam1,
						game.getScoreTeam2(), oldScoreTeam2);

			}
			else {

				homeTeam.editDraw(game.getScoreTeam1(), oldScoreTeam1,
						game.getScoreTeam2(), oldScoreTeam2);

				awayTeam.editDraw(game.getScoreTeam2(), oldScoreTeam2,
						game.getScoreTeam1(), oldScoreTeam1);

			}

			ContentValues value2 = homeTeam.prepareClassificationToDatabase(homeTeam);

			arg[0] = String.valueOf(game.getIdTeam1());
			db.update("tb_classification", value2,
					"id_team_classification = ?", arg);

			ContentValues value3 = awayTeam.prepareClassificationToDatabase(awayTeam);

			arg[0] = String.valueOf(game.getIdTeam2());
			result = db.update("tb_classification", value3,
					"id_team_classification = ?", arg);

			db.setTransactionSuccessful();

		} catch (SQLiteException e) {
			Log.e("Update game exception caught.", e.getMessage());
			result = -1;
		} finally {
			db.endTransaction();
		}

		return result;
	}

	/**
	 * Lists games of phases 1 to 3 in which either team belongs to group idGroup, ordered by
	 * id_game, with the team names as team1 and team2 ahead of the game columns. The inner joins
	 * drop a game whose team ids have no tb_team row. idGroup is inserted as a quoted literal. The
	 * caller owns and closes the cursor.
	 */
	public Cursor getGamesByGroup(long idGroup) {
		return db
				.rawQuery(
						"select t1.nm_team as 'team1', t2.nm_team as 'team2', g.* "
								+ "from tb_game as g "
								+ "inner join tb_team as t1 on t1.id_team = g.id_team1 "
								+ "inner join tb_team as t2 on t2.id_team = g.id_team2 "
								+ "inner join tb_group as gr1 on gr1.id_group = t1.id_group_team "
								+ "or gr1.id_group = t2.id_group_team "
								+ "where (g.id_phase = 1 or g.id_phase = 2 or g.id_phase = 3) "
								+ "and gr1.id_group = '" + idGroup
								+ "' order by g.id_game",
								null);
	}

	/**
	 * Builds phase 4 fixtures from the standings. Team 1 is the first team of group ID_GROUP_TEAM1
	 * and team 2 the second of group ID_GROUP_TEAM2 (LIMIT 1,1 skips one row and takes one). Teams
	 * rank by the summed points of the three games, then goal difference, then goals for, so two
	 * teams on 7 points with differences 3 and 5 rank the 5 first. The left joins keep the game
	 * with a null name and id when no such team exists.
	 */
	public Cursor getGamesToOctaves() {
		return db
				.rawQuery(
				"SELECT G.*, P.*, F.*, "
						+ "T1.NM_TEAM AS 'nm_team1', T1.ID_TEAM AS 'id_team1', "
						+ "T2.NM_TEAM AS 'nm_team2', T2.ID_TEAM AS 'id_team2' "
						+ ", (SELECT NU_GOALS_TEAM1 FROM TB_PENALTY WHERE ID_GAME = G.ID_GAME) AS penalty_team1 "
						+ ", (SELECT NU_GOALS_TEAM2 FROM TB_PENALTY WHERE ID_GAME = G.ID_GAME) AS penalty_team2 "
						+ "FROM TB_GAME AS G "
						+ "INNER JOIN TB_PHASE AS P ON G.ID_PHASE = P.ID_PHASE "
						+ "INNER JOIN TB_FINAL_PHASE_RULES AS F ON G.ID_GAME = F.ID_GAME "
						+ "LEFT JOIN TB_TEAM AS T1 ON F.ID_GROUP_TEAM1 = T1.ID_GROUP_TEAM "
						+ "AND T1.ID_TEAM = "
						+ "("
						+ "SELECT ID_TEAM_CLASSIFICATION FROM ( "
						+ "SELECT C.ID_TEAM_CLASSIFICATION, "
						+ "(NU_POINTS_GAME1 + NU_POINTS_GAME2 + NU_POINTS_GAME3) AS 'POINTS', "
						+ "C.NU_GOALS_PRO - C.NU_GOALS_COUNTER AS 'SG' "

						+ "FROM TB_CLASSIFICATION AS C "
						+ "INNER JOIN TB_TEAM AS TM ON C.ID_TEAM_CLASSIFICATION = TM.ID_TEAM "
						+ "WHERE TM.ID_GROUP_TEAM = F.ID_GROUP_TEAM1 "
						+ "ORDER BY POINTS DESC, SG DESC, C.NU_GOALS_PRO DESC "
						+ "LIMIT 1)) "
						+ "LEFT JOIN TB_TEAM AS T2 ON F.ID_GROUP_TEAM2 = T2.ID_GROUP_TEAM "
						+ "AND T2.ID_TEAM = "
						+ "("
						+ "SELECT ID_TEAM_CLASSIFICATION FROM ( "
						+ "SELECT C.ID_TEAM_CLASSIFICATION, "
						+ "(NU_POINTS_GAME1 + NU_POINTS_GAME2 + NU_POINTS_GAME3) AS 'POINTS',"
						+ "C.NU_GOALS_PRO - C.NU_GOALS_COUNTER AS 'SG' "
						+ "FROM TB_CLASSIFICATION AS C "
						+ "INNER JOIN TB_TEAM AS TM ON C.ID_TEAM_CLASSIFICATION = TM.ID_TEAM "
						+ "WHERE TM.ID_GROUP_TEAM = F.ID_GROUP_TEAM2 "
						+ "ORDER BY POINTS DESC, SG DESC, C.NU_GOALS_PRO DESC "
						+ "LIMIT 1,1)) "
						+ "WHERE P.ID_PHASE = 4 "

						, null);
	}

	/**
	 * Builds phase 5 fixtures from two feeder games: G2 is named by id_group_team1 and G3 by
	 * id_group_team2. More goals wins. On a level score team 1 wins only with the greater penalty
	 * total, so equal totals or a missing penalty row (nulls, not true) give team 2; 2-2 with
	 * penalties 3-5 gives ID_TEAM2. The winner_j1 and nm_team1 columns come from G2, winner_j2 and
	 * nm_team2 from G3.
	 */
	public Cursor getGamesToQuarters() {

		return db
				.rawQuery(
				"SELECT G.* , R.*  , "
						+ "CASE"
						+ "     /* TIME 1 VENCEU */"
						+ "     WHEN G2.NU_SCORE_TEAM1 > G2.NU_SCORE_TEAM2"
						+ "         THEN G2.ID_TEAM1"
						+ "     ELSE"
						+ "         CASE"
						+ "             /* TIME 2 VENCEU */"
						+ "             WHEN G2.NU_SCORE_TEAM1 < G2.NU_SCORE_TEAM2"
						+ "                 THEN G2.ID_TEAM2"
						+ "             ELSE"
						+ "                 /* EMPATE */"
						+ "                 CASE"
						+ "                     WHEN P2.NU_GOALS_TEAM1 > P2.NU_GOALS_TEAM2"
						+ "                         THEN G2.ID_TEAM1"
						+ "                     ELSE"
						+ "                         G2.ID_TEAM2"
						+ "                     END"
						+ "             END"
						+ "     END "
						+ " AS 'winner_j1' "

						+ ", CASE"
						+ "     /* TIME 1 VENCEU */"
						+ "     WHEN G2.NU_SCORE_TEAM1 > G2.NU_SCORE_TEAM2"
						+ "         THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G2.ID_TEAM1)"
						+ "     ELSE"
						+ "         CASE"
						+ "             /* TIME 2 VENCEU */"
						+ "             WHEN G2.NU_SCORE_TEAM1 < G2.NU_SCORE_TEAM2"
						+ "                 THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G2.ID_TEAM2)"
						+ "             ELSE"
						+ "                 /* EMPATE */"
						+ "                 CASE"
						+ "                     WHEN P2.NU_GOALS_TEAM1 > P2.NU_GOALS_TEAM2"
						+ "                         THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G2.ID_TEAM1)"
						+ "                     ELSE"
						+ "                         (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G2.ID_TEAM2)"
						+ "                     END"
						+ "             END"
						+ "     END "
						+ " AS 'nm_team1' "

						+ ", CASE"
						+ "     /* TIME 1 VENCEU */"
						+ "     WHEN G3.NU_SCORE_TEAM1 > G3.NU_SCORE_TEAM2"
						+ "         THEN G3.ID_TEAM1"
						+ "     ELSE"
						+ "         CASE"
						+ "             /* TIME 2 VENCEU */"
						+ "             WHEN G3.NU_SCORE_TEAM1 < G3.NU_SCORE_TEAM2"
						+ "                 THEN G3.ID_TEAM2"
						+ "             ELSE"
						+ "                 /* EMPATE */"
						+ "                 CASE"
						+ "                     WHEN P3.NU_GOALS_TEAM1 > P3.NU_GOALS_TEAM2"
						+ "                         THEN G3.ID_TEAM1"
						+ "                     ELSE"
						+ "                         G3.ID_TEAM2"
						+ "                     END"
						+ "             END"
						+ "     END "
						+ " AS 'winner_j2' "

						+ ", CASE"
						+ "     /* TIME 1 VENCEU */"
						+ "     WHEN G3.NU_SCORE_TEAM1 > G3.NU_SCORE_TEAM2"
						+ "         THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G3.ID_TEAM1)"
						+ "     ELSE"
						+ "         CASE"
						+ "             /* TIME 2 VENCEU */"
						+ "             WHEN G3.NU_SCORE_TEAM1 < G3.NU_SCORE_TEAM2"
						+ "                 THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G3.ID_TEAM2)"
						+ "             ELSE"
						+ "                 /* EMPATE */"
						+ "                 CASE"
						+ "                     WHEN P3.NU_GOALS_TEAM1 > P3.NU_GOALS_TEAM2"
						+ "                         THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G3.ID_TEAM1)"
						+ "                     ELSE"
						+ "                         (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G3.ID_TEAM2)"
						+ "                     END"
						+ "             END"
						+ "     END "
						+ " AS 'nm_team2' "

						+ "FROM   TB_GAME AS G "
						+ "  INNER JOIN tb_final_phase_rules AS R "
						+ "      ON G.ID_GAME = R.id_game "
						+ "  INNER JOIN TB_GAME AS G2 "
						+ "      ON R.id_group_team1 = G2.id_game "
						+ "    LEFT JOIN TB_PENALTY AS P2"
						+ "      ON R.ID_GROUP_TEAM1 = P2.ID_GAME "

						+ "  INNER JOIN TB_GAME AS G3 "
						+ "      ON R.id_group_team2 = G3.id_game "
						+ "    LEFT JOIN TB_PENALTY AS P3"
						+ "      ON R.ID_GROUP_TEAM2 = P3.ID_GAME "


						+ "WHERE   G.ID_PHASE = 5 "

						, null);
	}

	/**
	 * The same SQL and winner rules as getGamesToQuarters; the two texts differ only in the phase
	 * filter, here phase 6.
	 */
	public Cursor getGamesToSemi() {

		return db
				.rawQuery(
				"SELECT G.* , R.*  , "
						+ "CASE"
						+ "     /* TIME 1 VENCEU */"
						+ "     WHEN G2.NU_SCORE_TEAM1 > G2.NU_SCORE_TEAM2"
						+ "         THEN G2.ID_TEAM1"
						+ "     ELSE"
						+ "         CASE"
						+ "             /* TIME 2 VENCEU */"
						+ "             WHEN G2.NU_SCORE_TEAM1 < G2.NU_SCORE_TEAM2"
						+ "                 THEN G2.ID_TEAM2"
						+ "             ELSE"
						+ "                 /* EMPATE */"
						+ "                 CASE"
						+ "                     WHEN P2.NU_GOALS_TEAM1 > P2.NU_GOALS_TEAM2"
						+ "                         THEN G2.ID_TEAM1"
						+ "                     ELSE"
						+ "                         G2.ID_TEAM2"
						+ "                     END"
						+ "             END"
						+ "     END "
						+ " AS 'winner_j1' "

						+ ", CASE"
						+ "     /* TIME 1 VENCEU */"
						+ "     WHEN G2.NU_SCORE_TEAM1 > G2.NU_SCORE_TEAM2"
						+ "         THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G2.ID_TEAM1)"
						+ "     ELSE"
						+ "         CASE"
						+ "             /* TIME 2 VENCEU */"
						+ "             WHEN G2.NU_SCORE_TEAM1 < G2.NU_SCORE_TEAM2"
						+ "                 THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G2.ID_TEAM2)"
						+ "             ELSE"
						+ "                 /* EMPATE */"
						+ "                 CASE"
						+ "                     WHEN P2.NU_GOALS_TEAM1 > P2.NU_GOALS_TEAM2"
						+ "                         THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G2.ID_TEAM1)"
						+ "                     ELSE"
						+ "                         (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G2.ID_TEAM2)"
						+ "                     END"
						+ "             END"
						+ "     END "
						+ " AS 'nm_team1' "

						+ ", CASE"
						+ "     /* TIME 1 VENCEU */"
						+ "     WHEN G3.NU_SCORE_TEAM1 > G3.NU_SCORE_TEAM2"
						+ "         THEN G3.ID_TEAM1"
						+ "     ELSE"
						+ "         CASE"
						+ "             /* TIME 2 VENCEU */"
						+ "             WHEN G3.NU_SCORE_TEAM1 < G3.NU_SCORE_TEAM2"
						+ "                 THEN G3.ID_TEAM2"
						+ "             ELSE"
						+ "                 /* EMPATE */"
						+ "                 CASE"
						+ "                     WHEN P3.NU_GOALS_TEAM1 > P3.NU_GOALS_TEAM2"
						+ "                         THEN G3.ID_TEAM1"
						+ "                     ELSE"
						+ "                         G3.ID_TEAM2"
						+ "                     END"
						+ "             END"
						+ "     END "
						+ " AS 'winner_j2' "

						+ ", CASE"
						+ "     /* TIME 1 VENCEU */"
						+ "     WHEN G3.NU_SCORE_TEAM1 > G3.NU_SCORE_TEAM2"
						+ "         THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G3.ID_TEAM1)"
						+ "     ELSE"
						+ "         CASE"
						+ "             /* TIME 2 VENCEU */"
						+ "             WHEN G3.NU_SCORE_TEAM1 < G3.NU_SCORE_TEAM2"
						+ "                 THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G3.ID_TEAM2)"
						+ "             ELSE"
						+ "                 /* EMPATE */"
						+ "                 CASE"
						+ "                     WHEN P3.NU_GOALS_TEAM1 > P3.NU_GOALS_TEAM2"
						+ "                         THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G3.ID_TEAM1)"
						+ "                     ELSE"
						+ "                         (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G3.ID_TEAM2)"
						+ "                     END"
						+ "             END"
						+ "     END "
						+ " AS 'nm_team2' "

						+ "FROM   TB_GAME AS G "
						+ "  INNER JOIN tb_final_phase_rules AS R "
						+ "      ON G.ID_GAME = R.id_game "
						+ "  INNER JOIN TB_GAME AS G2 "
						+ "      ON R.id_group_team1 = G2.id_game "
						+ "    LEFT JOIN TB_PENALTY AS P2"
						+ "      ON R.ID_GROUP_TEAM1 = P2.ID_GAME "

						+ "  INNER JOIN TB_GAME AS G3 "
						+ "      ON R.id_group_team2 = G3.id_game "
						+ "    LEFT JOIN TB_PENALTY AS P3"
						+ "      ON R.ID_GROUP_TEAM2 = P3.ID_GAME "


						+ "WHERE   G.ID_PHASE = 6 "

						, null);
	}

	/**
	 * Phase 7 games with both team names. The inner joins drop the game while either team id has
	 * no tb_team row, for example ids set to 0 by clearKnockout when no team has id 0.
	 */
	public Cursor getGamesTo3Place() {
		return db
				.rawQuery(
				"SELECT G.*, T1.NM_TEAM AS nm_team1, T2.NM_TEAM AS nm_team2 "
						+ "FROM TB_GAME AS G "
						+ "INNER JOIN TB_TEAM AS T1 ON G.id_team1 = T1.id_team "
						+ "INNER JOIN TB_TEAM AS T2 ON G.id_team2 = T2.id_team "
						+ "WHERE id_phase = 7"

						, null);
	}

	/**
	 * The winner is team one when it scored more, or on a level score when it won the penalty
	 * shoot-out; otherwise team two. The penalty totals are returned alongside.
	 */
	public Cursor getThirdPlace() {
		// The comparison runs element by element: 1-1 with penalties 5-4 gives (1, 5) > (1, 4), so
		// team one wins. A level score with no penalty row compares to null, which CASE treats as
		// not true, so team two wins. PENALTY_TEAM1 and PENALTY_TEAM2 repeat P's totals through
		// subqueries.
		return db
				.rawQuery(

				"SELECT CASE WHEN (G.NU_SCORE_TEAM1, P.NU_GOALS_TEAM1) > (G.NU_SCORE_TEAM2, P.NU_GOALS_TEAM2) "
						+ "THEN G.ID_TEAM1 ELSE G.ID_TEAM2 END AS 'ID_TEAM' "
						+ ", CASE "
						+ "WHEN (G.NU_SCORE_TEAM1, P.NU_GOALS_TEAM1) > (G.NU_SCORE_TEAM2, P.NU_GOALS_TEAM2) "
						+ "THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G.ID_TEAM1) "
						+ "ELSE (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G.ID_TEAM2) END AS 'NM_TEAM' "
						+ "\t, (SELECT NU_GOALS_TEAM1 FROM TB_PENALTY WHERE ID_GAME = G.ID_GAME) AS PENALTY_TEAM1 "
						+ "\t, (SELECT NU_GOALS_TEAM2 FROM TB_PENALTY WHERE ID_GAME = G.ID_GAME) AS PENALTY_TEAM2 "
						+ "FROM TB_GAME AS G LEFT JOIN TB_PENALTY AS P ON P.ID_GAME = G.ID_GAME "
						+ "WHERE G.ID_PHASE = 7", null);
	}

	/**
	 * The same as getGamesTo3Place for phase 8.
	 */
	public Cursor getGamesToFinal() {
		return db
				.rawQuery(
				"SELECT G.*, T1.NM_TEAM AS nm_team1, T2.NM_TEAM AS nm_team2 "
						+ "FROM TB_GAME AS G "
						+ "INNER JOIN TB_TEAM AS T1 ON G.id_team1 = T1.id_team "
						+ "INNER JOIN TB_TEAM AS T2 ON G.id_team2 = T2.id_team "
						+ "WHERE id_phase = 8"

						, null);
	}

	/**
	 * Same rule as getThirdPlace: a level score goes to the winner of the penalty shoot-out, and
	 * else to team two.
	 */
	public Cursor getChampion() {
		// Unlike getThirdPlace, this returns only ID_TEAM and NM_TEAM. For example, 0-0 with
		// penalties 3-4 gives (0, 3) > (0, 4), which is false, so team two.
		return db
				.rawQuery(

				"SELECT CASE WHEN (G.NU_SCORE_TEAM1, P.NU_GOALS_TEAM1) > (G.NU_SCORE_TEAM2, P.NU_GOALS_TEAM2) "
						+ "THEN G.ID_TEAM1 ELSE G.ID_TEAM2 END AS 'ID_TEAM' "
						+ ", CASE "
						+ "WHEN (G.NU_SCORE_TEAM1, P.NU_GOALS_TEAM1) > (G.NU_SCORE_TEAM2, P.NU_GOALS_TEAM2) "
						+ "THEN (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G.ID_TEAM1) "
						+ "ELSE (SELECT NM_TEAM FROM TB_TEAM WHERE ID_TEAM = G.ID_TEAM2) END AS 'NM_TEAM' "
						+ "FROM TB_GAME AS G LEFT JOIN TB_PENALTY AS P ON P.ID_GAME = G.ID_GAME "
						+ "WHERE G.ID_PHASE = 8", null);
	}


	/**
	 * Writes both team ids of one game, with no transaction of its own, and returns how many rows
	 * have that id_game: 0 if none.
	 */
	public long setOctavesTeams(long idGame, long idTeam1, long idTeam2) {

		ContentValues value = new ContentValues();
		value.put("id_team1", idTeam1);
		value.put("id_team2", idTeam2);

		String[] arg = new String[1];

		arg[0] = String.valueOf(idGame);

		return db.update("tb_game", value, "id_game = ?", arg);
	}

	/**
	 * Zeroes the scores and team ids of every game with id_phase above 3 and returns the number of
	 * rows changed; tb_penalty rows are left as they are. It opens no transaction, so it commits
	 * or rolls back with insertGoal and updateGoal when they call it, and applies at once when
	 * called alone.
	 */
	public long clearKnockout() {
		ContentValues value = new ContentValues();
		value.put("nu_score_team1", 0);
		value.put("nu_score_team2", 0);
		value.put("id_team1", 0);
		value.put("id_team2", 0);
		String[] arg = new String[] { "3" };
		return db.update("tb_game", value, "id_phase > ?", arg);
	}
}
