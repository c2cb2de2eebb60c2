/*
 * Holds the SQLite database name, schema version and the table and column names as string
 * constants, so the database code spells each identifier the same way in SQL and cursor lookups.
 * The class has only static final fields and no behavior.
 */
package com.velraren.worldsoccertable.db;

public class Constants {
	// Database
	public static final String DATABASE_NAME = "db_worldcuptable";
	/**
	 * MyDB hands this value, together with DATABASE_NAME, to its helper each time an instance is
	 * constructed.
	 */
	public static final int DATABASE_VERSION = 1;
	// Team
	public static final String TB_TEAM = "tb_team";
	public static final String ID_TEAM = "id_team";
	public static final String NM_TEAM = "nm_team";
	// Penalty
	public static final String TB_PENALTY = "tb_penalty";
	public static final String ID_PENALTY = "id_penalty";
	// Place game
	public static final String TB_GAME = "tb_game";
	public static final String ID_GAME = "id_game";
	public static final String HR_GAME = "hr_game";
	public static final String DT_GAME = "dt_game";
	// Team game
	public static final String ID_TEAM_1 = "id_team1";
	public static final String NU_SCORE_TEAM_1 = "nu_score_team1";
	public static final String ID_TEAM_2 = "id_team2";
	public static final String NU_SCORE_TEAM_2 = "nu_score_team2";
	public static final String DC_PLACE_GAME = "dc_place_game";
	// Phase
	public static final String TB_PHASE = "tb_phase";
	public static final String ID_PHASE = "id_phase";
	public static final String NM_PHASE = "nm_phase";
	// Group
	public static final String TB_GROUP = "tb_group";
	public static final String ID_GROUP = "id_group";
	public static final String NM_GROUP = "nm_group";
	// Classification
	public static final String TB_CLASSIFICATION = "tb_classification";
	public static final String ID_CLASSIFICATION = "id_classification";
	// team group
	public static final String ID_TEAM_CLASSIFICATION = "id_team_classification";
	public static final String ID_GROUP_TEAM = "id_group_team";
	public static final String NU_POSITION = "nu_position";
	public static final String NU_GAMES = "nu_games";
	public static final String NU_VICTORY = "nu_victory";
	public static final String NU_DRAW = "nu_draw";
	public static final String NU_LOSE = "nu_lose";
	public static final String NU_GOALS_PRO = "nu_goals_pro";
	/**
	 * Points are kept in three separate columns, one per numbered game, rather than as one total.
	 */
	public static final String NU_POINTS_GAME1 = "nu_points_game1";
	public static final String NU_POINTS_GAME2 = "nu_points_game2";
	public static final String NU_POINTS_GAME3 = "nu_points_game3";
	public static final String NU_GOALS_COUNTER = "nu_goals_counter";
	// Final Phase Rules
	public static final String TB_FINAL_PHASE_RULES = "tb_final_phase_rules";
	public static final String ID_FINAL_PHASE_RULES = "id_final_phase_rules";
	// Game final phase rules
	public static final String ID_GAME_FINAL_PHASE_RULES = "id_game";
	public static final String POS_TEAM1 = "pos_team1";
	public static final String POS_TEAM2 = "pos_team2";
	public static final String ID_GROUP_TEAM1 = "id_group_team1";
	public static final String ID_GROUP_TEAM2 = "id_group_team2";
	// game
	public static final String ID_GAME_PENALTY = "id_game";
	public static final String NU_GOALS_TEAM1 = "nu_goals_team1";
	public static final String NU_GOALS_TEAM2 = "nu_goals_team2";
	// game
	public static final String ID_PHASE_GAME = "id_phase";
}
