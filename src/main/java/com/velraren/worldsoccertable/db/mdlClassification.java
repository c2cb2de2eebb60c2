/*
 * Keeps one team's classification row in memory and updates it as match results arrive. setTeam
 * loads the counters from a cursor, the add methods record a newly played match, and the edit
 * methods replace an earlier result with a new one. prepareClassificationToDatabase turns the
 * counters into ContentValues for writing back. Points go into one of three per-game slots picked
 * by nu_phase, so the phase must be set before any add or edit call. A phase other than 1, 2 or 3
 * leaves every slot untouched while the counters still change.
 */
package com.velraren.worldsoccertable.db;

import android.content.ContentValues;
import android.database.Cursor;

public class mdlClassification {

    /**
     * Not filled by setTeam and not written by prepareClassificationToDatabase; only its own
     * setter sets it.
     */
    private long idTeamClassification;

    private int nu_games;

    private int nu_victory;

    private int nu_draw;

    private int nu_lose;

    private int nu_gp;

    private int nu_gc;

    /**
     * Each of the three point slots holds the points of one match (3, 1 or 0), set rather than
     * added, so their sum is the team's total.
     */
    private int nu_points_game1;

    private int nu_points_game2;

    private int nu_points_game3;

    /**
     * Loaded by setTeam but left out of prepareClassificationToDatabase.
     */
    private int nu_position;

    /**
     * Picks which point slot the add and edit methods write; it is not loaded from the cursor.
     */
    private int nu_phase;

    public int getNu_games() {
        return nu_games;
    }

    public void setNu_games(int nu_games) {
        this.nu_games = nu_games;
    }

    public int getNu_victory() {
        return nu_victory;
    }

    public void setNu_victory(int nu_victory) {
        this.nu_victory = nu_victory;
    }

    public int getNu_draw() {
        return nu_draw;
    }

    public void setNu_draw(int nu_draw) {
        this.nu_draw = nu_draw;
    }

    public int getNu_lose() {
        return nu_lose;
    }

    public void setNu_lose(int nu_lose) {
        this.nu_lose = nu_lose;
    }

    public int getNu_gp() {
        return nu_gp;
    }

    public void setNu_gp(int nu_gp) {
        this.nu_gp = nu_gp;
    }

    public int getNu_gc() {
        return nu_gc;
    }

    public void setNu_gc(int nu_gc) {
        this.nu_gc = nu_gc;
    }

    public int getNu_position() {
        return nu_position;
    }

    public void setNu_position(int nu_position) {
        this.nu_position = nu_position;
    }

    public long getIdTeamClassification() {
        return idTeamClassification;
    }

    public void setIdTeamClassification(long idTeamClassification) {
        this.idTeamClassification = idTeamClassification;
    }

    public int getNu_points_game1() {
        return nu_points_game1;
    }

    public void setNu_points_game1(int nu_points_game1) {
        this.nu_points_game1 = nu_points_game1;
    }

    public int getNu_points_game2() {
        return nu_points_game2;
    }

    public void setNu_points_game2(int nu_points_game2) {
        this.nu_points_game2 = nu_points_game2;
    }

    public int getNu_points_game3() {
        return nu_points_game3;
    }

    public void setNu_points_game3(int nu_points_game3) {
        this.nu_points_game3 = nu_points_game3;
    }

    public int getNu_phase() {
        return nu_phase;
    }

    public void setNu_phase(int nu_phase) {
        this.nu_phase = nu_phase;
    }

    /**
     * Records a new win: the slot for the current phase gets 3 points, and games, wins and both
     * goal totals grow. Goals are added, so a 2-0 win on top of 1 scored and 1 conceded gives 3
     * scored and 1 conceded.
     */
    public void addVictory(int nuGoalsPro, int nuGoalsCounter) {

        switch (this.getNu_phase()) {
            case 1:  this.setNu_points_game1(3); break;
            case 2:  this.setNu_points_game2(3); break;
            case 3:  this.setNu_points_game3(3); break;
        }
        this.setNu_victory(this.getNu_victory() + 1);
        this.setNu_games(this.getNu_games() + 1);
        this.setNu_gp(this.getNu_gp() + nuGoalsPro);
        this.setNu_gc(this.getNu_gc() + nuGoalsCounter);
    }

    /**
     * Same steps as addVictory with 1 point and the draw count; the caller decides the result, and
     * the scores are not compared here.
     */
    public void addDraw(int nuGoalsPro, int nuGoalsCounter) {

        switch (this.getNu_phase()) {
            case 1:  this.setNu_points_game1(1); break;
            case 2:  this.setNu_points_game2(1); break;
            case 3:  this.setNu_points_game3(1); break;
        }
        this.setNu_draw(this.getNu_draw() + 1);
        this.setNu_games(this.getNu_games() + 1);
        this.setNu_gp(this.getNu_gp() + nuGoalsPro);
        this.setNu_gc(this.getNu_gc() + nuGoalsCounter);
    }

    /**
     * Writes 0 into the phase slot, so a slot that held points from an earlier call is cleared.
     */
    public void addLose(int nuGoalsPro, int nuGoalsCounter) {

        switch (this.getNu_phase()) {
            case 1:  this.setNu_points_game1(0); break;
            case 2:  this.setNu_points_game2(0); break;
            case 3:  this.setNu_points_game3(0); break;
        }
        this.setNu_lose(this.getNu_lose() + 1);
        this.setNu_games(this.getNu_games() + 1);
        this.setNu_gp(this.getNu_gp() + nuGoalsPro);
        this.setNu_gc(this.getNu_gc() + nuGoalsCounter);
    }

    /**
     * Replaces an earlier result with a win without counting a new game. The old score decides
     * which counter to take back and its goals are removed; then the win and the new goals are
     * added. For old 1-2 and new 3-1, losses drop by one, goals for change by -1+3, goals against
     * by -2+1, and wins rise by one.
     */
    public void editVictory(int nuGoalsPro, int oldNuGoalsPro, int nuGoalsCounter, int oldNuGoalsCounter) {

        switch (this.getNu_phase()) {
            case 1:  this.setNu_points_game1(3); break;
            case 2:  this.setNu_points_game2(3); break;
            case 3:  this.setNu_points_game3(3); break;
        }

        // The old result is judged from the old scores alone, so they must be the ones that were
        // added before or the counters drift, possibly below zero.
        if(oldNuGoalsPro < oldNuGoalsCounter) {
            this.setNu_lose(this.getNu_lose() - 1);
            this.setNu_gp(this.getNu_gp() - oldNuGoalsPro);
            this.setNu_gc(this.getNu_gc() - oldNuGoalsCounter);
        } else if(oldNuGoalsPro == oldNuGoalsCounter)  {
            this.setNu_draw(this.getNu_draw() - 1);
            this.setNu_gp(this.getNu_gp() - oldNuGoalsPro);
            this.setNu_gc(this.getNu_gc() - oldNuGoalsCounter);
        } else {
            this.setNu_victory(this.getNu_victory() - 1);
            this.setNu_gp(this.getNu_gp() - oldNuGoalsPro);
            this.setNu_gc(this.getNu_gc() - oldNuGoalsCounter);
        }

        this.setNu_victory(this.getNu_victory() + 1);
        this.setNu_gp(this.getNu_gp() + nuGoalsPro);
        this.setNu_gc(this.getNu_gc() + nuGoalsCounter);
    }

    /**
     * Same undo-then-apply steps as editVictory, ending with one more draw and 1 point in the
     * phase slot.
     */
    public void editDraw(int nuGoalsPro, int oldNuGoalsPro, int nuGoalsCounter, int oldNuGoalsCounter) {

        switch (this.getNu_phase()) {
            case 1:  this.setNu_points_game1(1); break;
            case 2:  this.setNu_points_game2(1); break;
            case 3:  this.setNu_points_game3(1); break;
        }

        if(oldNuGoalsPro < oldNuGoalsCounter) {
            this.setNu_lose(this.getNu_lose() - 1);
            this.setNu_gp(this.getNu_gp() - oldNuGoalsPro);
            this.setNu_gc(this.getNu_gc() - oldNuGoalsCounter);
        } else if(oldNuGoalsPro == oldNuGoalsCounter) {
            this.setNu_draw(this.getNu_draw() - 1);
            this.setNu_gp(this.getNu_gp() - oldNuGoalsPro);
            this.setNu_gc(this.getNu_gc() - oldNuGoalsCounter);
        } else {
            this.setNu_victory(this.getNu_victory() - 1);
            this.setNu_gp(this.getNu_gp() - oldNuGoalsPro);
            this.setNu_gc(this.getNu_gc() - oldNuGoalsCounter);
        }

        this.setNu_draw(this.getNu_draw() + 1);
        this.setNu_gp(this.getNu_gp() + nuGoalsPro);
        this.setNu_gc(this.getNu_gc() + nuGoalsCounter);
    }

    /**
     * Same undo-then-apply steps, ending with one more loss; editing a loss into a loss takes one
     * off and puts it back, leaving only the goal change.
     */
    public void editLose(int nuGoalsPro, int oldNuGoalsPro, int nuGoalsCounter, int oldNuGoalsCounter) {

        switch (this.getNu_phase()) {
            case 1:  this.setNu_points_game1(0); break;
            case 2:  this.setNu_points_game2(0); break;
            case 3:  this.setNu_points_game3(0); break;
        }

        if(oldNuGoalsPro < oldNuGoalsCounter) {
            this.setNu_lose(this.getNu_lose() - 1);
            this.setNu_gp(this.getNu_gp() - oldNuGoalsPro);
            this.setNu_gc(this.getNu_gc() - oldNuGoalsCounter);
        } else if(oldNuGoalsPro == oldNuGoalsCounter) {
            this.setNu_draw(this.getNu_draw() - 1);
            this.setNu_gp(this.getNu_gp() - oldNuGoalsPro);
            this.setNu_gc(this.getNu_gc() - oldNuGoalsCounter);
        } else {
            this.setNu_victory(this.getNu_victory() - 1);
            this.setNu_gp(this.getNu_gp() - oldNuGoalsPro);
            this.setNu_gc(this.getNu_gc() - oldNuGoalsCounter);
        }

        this.setNu_lose(this.getNu_lose() + 1);
        this.setNu_gp(this.getNu_gp() + nuGoalsPro);
        this.setNu_gc(this.getNu_gc() + nuGoalsCounter);
    }

    /**
     * Copies the counters from the cursor's rows into this object. With several rows each one
     * overwrites the last, so the last row wins, and a null or empty cursor changes nothing.
     */
    public void setTeam(Cursor cursor) {
        if((cursor != null) && (cursor.moveToFirst())) {
            do {
                // getColumnIndex returns -1 for a missing column, so each named column must be
                // present in the query's result.
                this.setNu_points_game1(cursor.getInt(cursor.getColumnIndex("nu_points_game1")));
                this.setNu_points_game2(cursor.getInt(cursor.getColumnIndex("nu_points_game2")));
                this.setNu_points_game3(cursor.getInt(cursor.getColumnIndex("nu_points_game3")));

                this.setNu_games(cursor.getInt(cursor.getColumnIndex("nu_games")));
                this.setNu_victory(cursor.getInt(cursor.getColumnIndex("nu_victory")));
                this.setNu_draw(cursor.getInt(cursor.getColumnIndex("nu_draw")));
                this.setNu_lose(cursor.getInt(cursor.getColumnIndex("nu_lose")));
                this.setNu_gp(cursor.getInt(cursor.getColumnIndex("nu_goals_pro")));
                this.setNu_gc(cursor.getInt(cursor.getColumnIndex("nu_goals_counter")));

                this.setNu_position(cursor.getInt(cursor.getColumnIndex("nu_position")));

            } while (cursor.moveToNext());
        }
    }

    /**
     * Reads from the classification passed in, not from this object, and puts only the counters
     * and point slots. The team id, position and phase are not included, so the caller must pick
     * the row to update.
     */
    public ContentValues prepareClassificationToDatabase(mdlClassification classification) {

        ContentValues values = new ContentValues();

        values.put("nu_points_game1", classification.getNu_points_game1());
        values.put("nu_points_game2", classification.getNu_points_game2());
        values.put("nu_points_game3", classification.getNu_points_game3());

        values.put("nu_games", classification.getNu_games());
        values.put("nu_victory", classification.getNu_victory());
        values.put("nu_draw", classification.getNu_draw());
        values.put("nu_lose", classification.getNu_lose());

        // The short fields map to the longer column names that setTeam also reads.
        values.put("nu_goals_pro", classification.getNu_gp());
        values.put("nu_goals_counter", classification.getNu_gc());

        return values;
    }
}
