/*
 * Builds and seeds the local SQLite database for a 32-team, 64-game tournament table, with tables
 * for groups, teams, phases, games, standings, knockout pairings and penalties. The framework
 * calls onCreate when no database file exists and onUpgrade when the stored version is lower than
 * the one given to the constructor. onUpgrade drops everything and rebuilds through onCreate.
 * onCreate runs each CREATE statement and then hands the matching seed string to
 * insertDefaultData, which splits it into single statements. Rows are seeded with explicit ids so
 * that ids in one table line up with references in another, such as team ids 1 to 32 in tb_game
 * and tb_classification.
 */
package com.velraren.worldsoccertable.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Holds no instance fields; every schema and seed statement is a static constant, so each create
 * or upgrade rebuilds identical data.
 */
public class MyDBHelper extends SQLiteOpenHelper {

	/*
	 * Database table creation statement
	 */
	private static final String CREATE_GROUP = 
		"create table tb_group (" +
		"id_group integer primary key autoincrement, " +
		"nm_group text not null " +
		"); ";
	
	/**
	 * id_group_team ties each team to one tb_group row; the seed fills each group with four
	 * consecutive team ids.
	 */
	private static final String CREATE_TEAM = 
		"create table tb_team (" +
		"id_team integer primary key autoincrement, " +
		"id_group_team integer not null, " +
		"nm_team text not null, " +
		"FOREIGN KEY(id_group_team) REFERENCES tb_group(id_group));";		
	
	/**
	 * Phase ids name the round a tb_game row belongs to; the seed uses ids 1 to 3 for the group
	 * rounds and 4 to 8 for the knockout rounds.
	 */
	private static final String CREATE_PHASE = 
		"create table tb_phase (" +
		"id_phase integer primary key autoincrement, " +
		"nm_phase text not null); ";
	
	/**
	 * Column order matters: every DATA_GAME insert lists its values by position as id, phase, team
	 * 1, score 1, team 2, score 2, date, place and time, so reordering or adding a column here
	 * means rewriting all 64 seed rows. Unlike tb_team, this table declares no foreign keys, so
	 * SQLite does not check id_phase or the team ids.
	 */
	private static final String CREATE_GAME = 
		"create table tb_game (" +
		"id_game integer primary key autoincrement, " +
		"id_phase integer not null, " +
		"id_team1 integer not null, " +
		"nu_score_team1 integer, " +
		"id_team2 integer not null, " +
		"nu_score_team2 integer, " +
		"dt_game datetime, " +
		"dc_place_game text not null, " +
		"hr_game text not null); ";		
	
	/**
	 * One row per team holds its running standing: points from each of the three group rounds,
	 * games played, wins, draws, losses, goals for and against, and its place. The 12 columns must
	 * match the 12 positional values in each DATA_CLASSIFICATION insert.
	 */
	private static final String CREATE_CLASSIFICATION = 
		"create table tb_classification ("+
		"id_classification integer primary key autoincrement, " +
		"id_team_classification integer not null, " +
		"nu_points_game1 integer default 0, " +
		"nu_points_game2 integer default 0, " +
		"nu_points_game3 integer default 0, " +
		"nu_games integer default 0, " +
		"nu_victory integer default 0, " +
		"nu_draw integer default 0, " +
		"nu_lose integer default 0, " +
		"nu_goals_pro integer default 0, " +
		"nu_goals_counter integer default 0, " +
		"nu_position integer default 1, " +
		"FOREIGN KEY(id_team_classification) REFERENCES tb_team(id_team));";
	
	/**
	 * Each row names, for one knockout game, which finishing position from which source feeds each
	 * side. In the seed, the id_group columns hold group ids for games 49 to 56 and earlier game
	 * ids for games 57 to 64.
	 */
	private static final String CREATE_FINAL_PHASE_RULES = 
		"create table tb_final_phase_rules ("+
		"id_final_phase_rules integer primary key autoincrement, " +
		"id_game integer not null, " +
		"pos_team1 integer not null, " +
		"id_group_team1 integer not null, " +
		"pos_team2 integer not null, " +
		"id_group_team2 integer not null, " +
		"FOREIGN KEY(id_game) REFERENCES tb_game(id_game));";			

	/**
	 * Holds shootout goals for a knockout game, one row per game id; the seed creates rows for
	 * games 49 to 64 only.
	 */
	private static final String CREATE_PENALTY = 
		"create table tb_penalty (" +
		"id_penalty integer primary key autoincrement, " +
		"id_game integer not null, " +
		"nu_goals_team1 integer, " +
		"nu_goals_team2 integer, " +	
		"FOREIGN KEY(id_game) REFERENCES tb_game(id_game));";
	
	/*
	 * Statements to insert the default data
	 */
	private static final String DATA_GROUP = 
		"INSERT INTO tb_group VALUES ('1','A'); " +
		"INSERT INTO tb_group VALUES ('2','B'); " +
		"INSERT INTO tb_group VALUES ('3','C'); " +
		"INSERT INTO tb_group VALUES ('4','D'); " +
		"INSERT INTO tb_group VALUES ('5','E'); " +
		"INSERT INTO tb_group VALUES ('6','F'); " +
		"INSERT INTO tb_group VALUES ('7','G'); " +
		"INSERT INTO tb_group VALUES ('8','H');";
	
	/**
	 * Teams come in blocks of four per group, so team t sits in group (t + 3) / 4 with integer
	 * division; for team 13 that is 16 / 4 = 4, group D. These ids 1 to 32 are the ones DATA_GAME
	 * and DATA_CLASSIFICATION refer to.
	 */
	private static final String DATA_TEAM = 
		"INSERT INTO tb_team VALUES ('1','1','Qatar');" +
		"INSERT INTO tb_team VALUES ('2','1','Ecuador');" +
		"INSERT INTO tb_team VALUES ('3','1','Senegal');" +
		"INSERT INTO tb_team VALUES ('4','1','Netherlands');" +
		"INSERT INTO tb_team VALUES ('5','2','England');" +
		"INSERT INTO tb_team VALUES ('6','2','IR Iran');" +
		"INSERT INTO tb_team VALUES ('7','2','USA');" +
		"INSERT INTO tb_team VALUES ('8','2','Wales');" +
		"INSERT INTO tb_team VALUES ('9','3','Argentina');" +
		"INSERT INTO tb_team VALUES ('10','3','Saudi Arabia');" +
		"INSERT INTO tb_team VALUES ('11','3','Mexico');" +
		"INSERT INTO tb_team VALUES ('12','3','Poland');" +
		"INSERT INTO tb_team VALUES ('13','4','France');" +
		"INSERT INTO tb_team VALUES ('14','4','Denmark');" +
		"INSERT INTO tb_team VALUES ('15','4','Tunisia');" +
		"INSERT INTO tb_team VALUES ('16','4','Australia');" +
		"INSERT INTO tb_team VALUES ('17','5','Spain');" +
		"INSERT INTO tb_team VALUES ('18','5','Germany');" +
		"INSERT INTO tb_team VALUES ('19','5','Japan');" +
		"INSERT INTO tb_team VALUES ('20','5','Costa Rica');" +
		"INSERT INTO tb_team VALUES ('21','6','Belgium');" +
		"INSERT INTO tb_team VALUES ('22','6','Canada');" +
		"INSERT INTO tb_team VALUES ('23','6','Morocco');" +
		"INSERT INTO tb_team VALUES ('24','6','Croatia');" +
		"INSERT INTO tb_team VALUES ('25','7','Brazil');" +
		"INSERT INTO tb_team VALUES ('26','7','Serbia');" +
		"INSERT INTO tb_team VALUES ('27','7','Switzerland');" +
		"INSERT INTO tb_team VALUES ('28','7','Cameroon');" +
		"INSERT INTO tb_team VALUES ('29','8','Portugal');" +
		"INSERT INTO tb_team VALUES ('30','8','Ghana');" +
		"INSERT INTO tb_team VALUES ('31','8','Uruguay');" +
		"INSERT INTO tb_team VALUES ('32','8','Korea Republic');";
	
	/**
	 * These ids are what tb_game.id_phase points at: 1 to 3 for the three group rounds, then one
	 * id per knockout round, up to 8 for the last match.
	 */
	private static final String DATA_PHASE = 
		"INSERT INTO tb_phase VALUES ('1','Grupos - Rodada 1'); " +
		"INSERT INTO tb_phase VALUES ('2','Grupos - Rodada 2'); " +
		"INSERT INTO tb_phase VALUES ('3','Grupos - Rodada 3'); " +
		"INSERT INTO tb_phase VALUES ('4','Oitavas'); " +
		"INSERT INTO tb_phase VALUES ('5','Quartas'); " +
		"INSERT INTO tb_phase VALUES ('6','SemiFinal'); " +
		"INSERT INTO tb_phase VALUES ('7','3 Lugar'); " +
		"INSERT INTO tb_phase VALUES ('8','Final');";
	
	/**
	 * Games 1 to 16, 17 to 32 and 33 to 48 are the three group rounds. Within each block every
	 * team id from 1 to 32 appears exactly once, and both sides of a game come from the same block
	 * of four. Knockout games 49 to 62 are seeded with team ids 0, and games 63 and 64 with empty
	 * ids. Scores start as empty strings, so code reading these columns sees '' rather than NULL
	 * until a result is written. Values are quoted, and SQLite converts numeric text to integers
	 * in integer columns.
	 */
	private static final String DATA_GAME =
		//Group stage
		"INSERT INTO tb_game VALUES ('1','1','1','','2','','2022-11-20','Al Bayt Stadium','19:00');" +
		"INSERT INTO tb_game VALUES ('2','1','3','','4','','2022-11-21','Al Thumama Stadium','19:00');" +
		"INSERT INTO tb_game VALUES ('3','1','5','','6','','2022-11-21','Khalifa International Stadium','16:00');" +
		"INSERT INTO tb_game VALUES ('4','1','7','','8','','2022-11-21','Ahmad Bin Ali Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('5','1','13','','16','','2022-11-22','Al Janoub Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('6','1','14','','15','','2022-11-22','Education City Stadium','16:00');" +
		"INSERT INTO tb_game VALUES ('7','1','11','','12','','2022-11-22','Stadium 974','19:00');" +
		"INSERT INTO tb_game VALUES ('8','1','9','','10','','2022-11-22','Lusail Stadium','13:00');" +
		"INSERT INTO tb_game VALUES ('9','1','21','','22','','2022-11-23','Ahmad Bin Ali Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('10','1','17','','20','','2022-11-23','Al Thumama Stadium','19:00');" +
		"INSERT INTO tb_game VALUES ('11','1','18','','19','','2022-11-23','Khalifa International Stadium','16:00');" +
		"INSERT INTO tb_game VALUES ('12','1','23','','24','','2022-11-23','Al Bayt Stadium','13:00');" +
		"INSERT INTO tb_game VALUES ('13','1','27','','28','','2022-11-24','Al Janoub Stadium','13:00');" +
		"INSERT INTO tb_game VALUES ('14','1','31','','32','','2022-11-24','Education City Stadium','16:00');" +
		"INSERT INTO tb_game VALUES ('15','1','29','','30','','2022-11-24','Stadium 974','19:00');" +
		"INSERT INTO tb_game VALUES ('16','1','25','','26','','2022-11-24','Lusail Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('17','2','8','','6','','2022-11-25','Ahmad Bin Ali Stadium','13:00');" +
		"INSERT INTO tb_game VALUES ('18','2','1','','3','','2022-11-25','Al Thumama Stadium','16:00');" +
		"INSERT INTO tb_game VALUES ('19','2','4','','2','','2022-11-25','Khalifa International Stadium','19:00');" +
		"INSERT INTO tb_game VALUES ('20','2','5','','7','','2022-11-25','Al Bayt Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('21','2','15','','16','','2022-11-26','Al Janoub Stadium','13:00');" +
		"INSERT INTO tb_game VALUES ('22','2','12','','10','','2022-11-26','Education City Stadium','16:00');" +
		"INSERT INTO tb_game VALUES ('23','2','13','','14','','2022-11-26','Stadium 974','19:00');" +
		"INSERT INTO tb_game VALUES ('24','2','9','','11','','2022-11-26','Lusail Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('25','2','19','','20','','2022-11-27','Ahmad Bin Ali Stadium','13:00');" +
		"INSERT INTO tb_game VALUES ('26','2','21','','23','','2022-11-27','Al Thumama Stadium','16:00');" +
		"INSERT INTO tb_game VALUES ('27','2','24','','22','','2022-11-27','Khalifa International Stadium','19:00');" +
		"INSERT INTO tb_game VALUES ('28','2','17','','18','','2022-11-27','Al Bayt Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('29','2','28','','26','','2022-11-28','Al Janoub Stadium','13:00');" +
		"INSERT INTO tb_game VALUES ('30','2','32','','30','','2022-11-28','Education City Stadium','16:00');" +
		"INSERT INTO tb_game VALUES ('31','2','25','','27','','2022-11-28','Stadium 974','19:00');" +
		"INSERT INTO tb_game VALUES ('32','2','29','','31','','2022-11-28','Lusail Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('33','3','8','','5','','2022-11-29','Ahmad Bin Ali Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('34','3','6','','7','','2022-11-29','Al Thumama Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('35','3','2','','3','','2022-11-29','Khalifa International Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('36','3','4','','1','','2022-11-29','Al Bayt Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('37','3','16','','14','','2022-11-30','Al Janoub Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('38','3','15','','13','','2022-11-30','Education City Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('39','3','12','','9','','2022-11-30','Stadium 974','22:00');" +
		"INSERT INTO tb_game VALUES ('40','3','10','','11','','2022-11-30','Lusail Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('41','3','24','','21','','2022-12-01','Ahmad Bin Ali Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('42','3','22','','23','','2022-12-01','Al Thumama Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('43','3','19','','17','','2022-12-01','Khalifa International Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('44','3','20','','18','','2022-12-01','Al Bayt Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('45','3','30','','31','','2022-12-02','Al Janoub Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('46','3','32','','29','','2022-12-02','Education City Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('47','3','26','','27','','2022-12-02','Stadium 974','22:00');" +
		"INSERT INTO tb_game VALUES ('48','3','28','','25','','2022-12-02','Lusail Stadium','22:00');" +
		//Eight Finals
		"INSERT INTO tb_game VALUES ('49','4','0','','0','','2022-12-03','Khalifa International Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('50','4','0','','0','','2022-12-03','Ahmad Bin Ali Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('51','4','0','','0','','2022-12-04','Al Bayt Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('52','4','0','','0','','2022-12-04','Al Thumama Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('53','4','0','','0','','2022-12-05','Al Janoub Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('54','4','0','','0','','2022-12-05','Stadium 974','22:00');" +
		"INSERT INTO tb_game VALUES ('55','4','0','','0','','2022-12-06','Education City Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('56','4','0','','0','','2022-12-06','Lusail Stadium','22:00');" +
		//Quarter Finals
		"INSERT INTO tb_game VALUES ('57','5','0','','0','','2022-12-09','Lusail Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('58','5','0','','0','','2022-12-09','Education City Stadium','18:00');" +
		"INSERT INTO tb_game VALUES ('59','5','0','','0','','2022-12-10','Al Bayt Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('60','5','0','','0','','2022-12-10','Al Thumama Stadium','18:00');" +
		//Semi Finals
		"INSERT INTO tb_game VALUES ('61','6','0','','0','','2022-12-13','Lusail Stadium','22:00');" +
		"INSERT INTO tb_game VALUES ('62','6','0','','0','','2022-12-14','Al Bayt Stadium','22:00');" +
		//Match for third place
		"INSERT INTO tb_game VALUES ('63','7','','','','','2022-12-17','Khalifa International Stadium','18:00');" +
		//Final Match
		"INSERT INTO tb_game VALUES ('64','8','','','','','2022-12-18','Lusail Stadium','18:00');";
		
	/**
	 * Every team gets one row with id equal to its team id (1-32). All counters start at 0 and
	 * nu_position starts at 1, matching the column defaults in CREATE_CLASSIFICATION.
	 */
	private static final String DATA_CLASSIFICATION = 
		"INSERT INTO tb_classification VALUES ('1','1','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('2','2','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('3','3','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('4','4','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('5','5','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('6','6','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('7','7','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('8','8','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('9','9','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('10','10','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('11','11','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('12','12','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('13','13','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('14','14','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('15','15','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('16','16','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('17','17','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('18','18','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('19','19','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('20','20','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('21','21','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('22','22','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('23','23','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('24','24','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('25','25','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('26','26','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('27','27','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('28','28','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('29','29','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('30','30','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('31','31','0','0','0','0','0','0','0','0','0','1');" +
		"INSERT INTO tb_classification VALUES ('32','32','0','0','0','0','0','0','0','0','0','1');";
 
	/**
	 * Columns are id, game, then position and source for side 1 and then for side 2. Row 1 pairs
	 * position 1 of group 1 with position 2 of group 2 for game 49. From row 9 on, the sources are
	 * earlier games: game 57 takes position 1 of games 49 and 50. Game 63 asks for position 2 of
	 * games 61 and 62, while game 64 asks for position 1 of the same two games.
	 */
	private static final String DATA_FINAL_PHASE_RULES = 
		"INSERT INTO tb_final_phase_rules VALUES ('1','49','1','1','2','2');" +
		"INSERT INTO tb_final_phase_rules VALUES ('2','50','1','3','2','4');" +
		"INSERT INTO tb_final_phase_rules VALUES ('3','51','1','2','2','1');" +
		"INSERT INTO tb_final_phase_rules VALUES ('4','52','1','4','2','3');" +
		"INSERT INTO tb_final_phase_rules VALUES ('5','53','1','5','2','6');" +
		"INSERT INTO tb_final_phase_rules VALUES ('6','54','1','7','2','8');" +
		"INSERT INTO tb_final_phase_rules VALUES ('7','55','1','6','2','5');" +	
		"INSERT INTO tb_final_phase_rules VALUES ('8','56','1','8','2','7');" +
		"INSERT INTO tb_final_phase_rules VALUES ('9','57','1','49','1','50');" +
		"INSERT INTO tb_final_phase_rules VALUES ('10','58','1','53','1','54');" +
		"INSERT INTO tb_final_phase_rules VALUES ('11','59','1','51','1','52');" +
		"INSERT INTO tb_final_phase_rules VALUES ('12','60','1','55','1','56');" +
		"INSERT INTO tb_final_phase_rules VALUES ('13','61','1','57','1','58');" +
		"INSERT INTO tb_final_phase_rules VALUES ('14','62','1','59','1','60');" +
		"INSERT INTO tb_final_phase_rules VALUES ('15','63','2','61','2','62');" +
		"INSERT INTO tb_final_phase_rules VALUES ('16','64','1','61','1','62');";
	
	/**
	 * One row per knockout game, 49 to 64, with both goal counts empty; group-round games get no
	 * row.
	 */
	private static final String DATA_PENALTY = 
		"INSERT INTO tb_penalty VALUES ('1','49','','');"+
		"INSERT INTO tb_penalty VALUES ('2','50','','');"+
		"INSERT INTO tb_penalty VALUES ('3','51','','');"+
		"INSERT INTO tb_penalty VALUES ('4','52','','');"+		
		"INSERT INTO tb_penalty VALUES ('5','53','','');"+	
		"INSERT INTO tb_penalty VALUES ('6','54','','');"+		
		"INSERT INTO tb_penalty VALUES ('7','55','','');"+		
		"INSERT INTO tb_penalty VALUES ('8','56','','');"+
		"INSERT INTO tb_penalty VALUES ('9','57','','');"+
		"INSERT INTO tb_penalty VALUES ('10','58','','');"+
		"INSERT INTO tb_penalty VALUES ('11','59','','');"+	
		"INSERT INTO tb_penalty VALUES ('12','60','','');"+	
		"INSERT INTO tb_penalty VALUES ('13','61','','');"+
		"INSERT INTO tb_penalty VALUES ('14','62','','');"+
		"INSERT INTO tb_penalty VALUES ('15','63','','');"+
		"INSERT INTO tb_penalty VALUES ('16','64','','');";
	
    /**
     * name selects the database file, and version decides whether the framework calls onCreate or
     * onUpgrade when the database is first opened.
     */
    public MyDBHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    // Method is called during creation of the database
    @Override
    public void onCreate(SQLiteDatabase database) {
    	
    	// onCreate also runs from onUpgrade, so the drops that follow clear any old tables before
    	// the rebuild; on a new database file they find nothing to drop.
    	Log.i("MyDBhelper onCreate", "Creating all the tables");
    	
    	//Delete tables if exists
    	database.execSQL("drop table if exists tb_group");
    	database.execSQL("drop table if exists tb_team");
    	database.execSQL("drop table if exists tb_phase");
    	database.execSQL("drop table if exists tb_game");
    	database.execSQL("drop table if exists tb_classification");
    	database.execSQL("drop table if exists tb_final_phase_rules");
    	database.execSQL("drop table if exists tb_penalty");
    	
    	//Create all tables
    	try {
    		// Each table is created and seeded in its own try block, so an SQLiteException for one
    		// table is logged and the remaining tables are still built. Tables are created in
    		// reference order: tb_group before tb_team, tb_team before tb_classification, and
    		// tb_game before tb_final_phase_rules and tb_penalty.
    		database.execSQL(CREATE_GROUP);
    		// If a seed statement fails after the CREATE succeeded, the table keeps only the rows
    		// inserted before the failing statement, because insertDefaultData runs them one at a
    		// time and the exception is caught here.
    		insertDefaultData(database, DATA_GROUP);
    		Log.i("DB", "Criada tb_group");
    	} catch(SQLiteException e) {
    		Log.e("Create tb_group exception", e.getMessage());
    	}    	
    	try {
    		// tb_team references tb_group, so this block has to follow the tb_group block.
    		database.execSQL(CREATE_TEAM);
    		insertDefaultData(database, DATA_TEAM);
    		Log.i("DB", "Criada tb_team");
    	} catch(SQLiteException e) {
    		Log.e("Create tb_team exception", e.getMessage());
    	}    	
    	try {
    		database.execSQL(CREATE_PHASE);
    		insertDefaultData(database, DATA_PHASE);
    		Log.i("DB", "Criada tb_phase");
    	} catch(SQLiteException e) {
    		Log.e("Create tb_phase exception", e.getMessage());
    	}    	
    	try {
    		// tb_game has to exist before tb_final_phase_rules and tb_penalty, whose foreign keys
    		// reference it.
    		database.execSQL(CREATE_GAME);
    		insertDefaultData(database, DATA_GAME);
    		Log.i("DB", "Criada tb_game");
    	} catch(SQLiteException e) {
    		Log.e("Create tb_game exception", e.getMessage());
    	}    	
    	try {
    		database.execSQL(CREATE_CLASSIFICATION);
    		// Seeds one row per team, matching the team ids 1 to 32 inserted above.
    		insertDefaultData(database, DATA_CLASSIFICATION);
    		Log.i("DB", "Criada tb_classification");
    	} catch(SQLiteException e) {
    		Log.e("Create tb_classification exception", e.getMessage());
    	} 
    	try {
    		database.execSQL(CREATE_FINAL_PHASE_RULES);
    		// The seed rows point at game ids 49 to 64 inserted by DATA_GAME.
    		insertDefaultData(database, DATA_FINAL_PHASE_RULES);
    		Log.i("DB", "Criada tb_final_phase_rules");
    	} catch(SQLiteException e) {
    		Log.e("Create tb_final_phase_rules exception", e.getMessage());
    	} 
    	try {
    		database.execSQL(CREATE_PENALTY);
    		insertDefaultData(database, DATA_PENALTY);
    		Log.i("DB", "Criada tb_penalty");
    	} catch(SQLiteException e) {
    		Log.e("Create tb_penalty exception", e.getMessage());
    	} 
    	
    	//Define pragmas
    	database.execSQL("PRAGMA foreign_keys=ON;");
    	database.execSQL("PRAGMA automatic_index=ON;");    	
    }

    // Method is called during an upgrade of the database,
    // e.g. if you increase the database version

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
            int newVersion) {
    	
        // oldVersion and newVersion appear only in this log message; any version change leads to
        // the same full rebuild, which discards stored scores and standings.
        Log.w("TaskDBAdapter", "Upgrading from version "  + oldVersion
            + " to " + newVersion + ", which will destroy all old" + " data");

        // Drop order does not matter here, since onCreate drops the same tables again before
        // recreating them.
        database.execSQL("drop table if exists tb_phase");
        database.execSQL("drop table if exists tb_group");
        database.execSQL("drop table if exists tb_team");
        database.execSQL("drop table if exists tb_game");
        database.execSQL("drop table if exists tb_classification");
        database.execSQL("drop table if exists tb_final_phase_rules");
        database.execSQL("drop table if exists tb_penalty");

        // onCreate recreates and reseeds every table, so after an upgrade the data is back to the
        // initial seed.
        onCreate(database);
    }
    
    // Method is called during a insert statements of default data of the database
    public void insertDefaultData(SQLiteDatabase database, String defaultData) {
        // execSQL runs a single statement, so the seed string is cut at each ';'. For DATA_GROUP
        // the text after the last ';' is empty and String.split drops trailing empty strings,
        // leaving eight pieces and eight execSQL calls. Pieces may start with a space, which
        // SQLite ignores. A ';' inside a quoted value would split that statement in two, so seed
        // values must not contain one.
        String[] sqlStatements = defaultData.split(";");
        for (int cont = 0; cont < sqlStatements.length; cont++){
            // No exception is caught here, so the first failing statement stops the loop and its
            // SQLiteException reaches the caller; onCreate logs it and moves on to the next table.
            database.execSQL(sqlStatements[cont]);
        }
    }
}
