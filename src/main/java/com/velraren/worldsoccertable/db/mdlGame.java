/*
 * Holds one match and builds a list of matches from a query cursor. getListOfGames reads each row,
 * turns the stored date into dd/MM/yyyy and passes strings to the constructor, which turns an
 * empty score into null for a game with no result. Date and time are kept as read, and getHr and
 * getDt convert them from Qatar time to the device zone when asked. Both depend on dt being
 * day/month/year and hr being hour:minute.
 */
package com.velraren.worldsoccertable.db;

import android.database.Cursor;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class mdlGame {

    private long id;
    private String team1;
    private String team2;
    /**
     * Null while the game has no score; Integer rather than int so that case can be told apart
     * from 0.
     */
    private Integer scoreTeam1;
    private Integer scoreTeam2;
    private long idTeam1;
    private long idTeam2;
    private String hr;
    private String dt;
    private String place;
    private int phase;
    private long idGroup;
    /**
     * Stays null unless the row has a penalty value.
     */
    private Integer penaltyScoreTeam1;
    private Integer penaltyScoreTeam2;

    /**
     * Score strings must be non-null; an empty string gives a null score, and any other text must
     * parse as an integer or NumberFormatException is thrown.
     */
    public mdlGame(String team1, String team2, String scoreTeam1S, String scoreTeam2S, long idTeam1, long idTeam2, String hr, String dt, String place, int phase) {
        this.setTeam1(team1);
        this.setTeam2(team2);

        if(scoreTeam1S.equals(""))
            this.setScoreTeam1(null);
        else this.setScoreTeam1(Integer.parseInt(scoreTeam1S));

        if(scoreTeam2S.equals(""))
            this.setScoreTeam2(null);
        else this.setScoreTeam2(Integer.parseInt(scoreTeam2S));

        this.setIdTeam1(idTeam1);
        this.setIdTeam2(idTeam2);
        this.setHr(hr);
        this.setDt(dt);
        this.setPlace(place);
        this.setPhase(phase);
    }

    /**
     * Leaves every field at its default, so dt and hr are null and getHr or getDt would throw
     * until both are set.
     */
    public mdlGame() {

    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public Integer getScoreTeam1() {
        return scoreTeam1;
    }

    public void setScoreTeam1(Integer scoreTeam1) {
        this.scoreTeam1 = scoreTeam1;
    }

    public Integer getScoreTeam2() {
        return scoreTeam2;
    }

    public void setScoreTeam2(Integer scoreTeam2) {
        this.scoreTeam2 = scoreTeam2;
    }

    public long getIdTeam1() {
        return idTeam1;
    }

    public void setIdTeam1(long idTeam1) {
        this.idTeam1 = idTeam1;
    }

    public long getIdTeam2() {
        return idTeam2;
    }

    public void setIdTeam2(long idTeam2) {
        this.idTeam2 = idTeam2;
    }

    // Converts the stored Qatar kick-off time to the device's time zone.
    public String getHr() {

        // The split parts must be numbers in day, month, year order; a date or time with fewer
        // parts throws ArrayIndexOutOfBoundsException.
        String[] date = this.dt.split("/");
        String[] time = this.hr.split(":");

        int year = Integer.parseInt(date[2]);
        int month = Integer.parseInt(date[1]);
        int day = Integer.parseInt(date[0]);

        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);

        LocalDateTime qatarDateTime = LocalDateTime.of(year, month, day, hour, minute);
        // The zones' offsets are those of the game's own date and time. Only HH:mm is returned;
        // getDt gives the date that goes with it.
        ZonedDateTime localDateTime = qatarDateTime.atZone(ZoneId.of("Asia/Qatar"))
                .withZoneSameInstant(ZoneId.systemDefault());

        // With the device in UTC, a stored 19:00 becomes 16:00, since Qatar is three hours ahead.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        return localDateTime.format(formatter);
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    // The stored Qatar date at the kick-off time, in the device's time zone, as dd/MM/yyyy.
    public String getDt() {
        // Unlike getHr's split, this pattern needs a two-digit day and month, so a stored
        // one-digit day throws DateTimeParseException. A kick-off near midnight can move to the
        // previous or next day locally.
        return LocalDateTime.parse(this.dt + " " + this.hr, DateTimeFormatter.ofPattern("dd/MM/yyyy H:mm"))
                .atZone(ZoneId.of("Asia/Qatar")).withZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    /**
     * Uses no state of this object; each row gives a new game, and a null or empty cursor gives an
     * empty list.
     */
    public List<mdlGame> getListOfGames(Cursor cursor) {

        List<mdlGame> games = new ArrayList<mdlGame>();

        SimpleDateFormat outSDF = new SimpleDateFormat("dd/MM/yyyy");

        if((cursor != null) && (cursor.moveToFirst())) {
            do {
                // Team values start empty on each row, for a row whose teams are not known yet.
                String team1 = "";
                long idTeam1 = 0;
                String team2 = "";
                long idTeam2 = 0;

                mdlGame game;

                long id = cursor.getLong(cursor.getColumnIndex("id_game"));

                if(!cursor.isNull(cursor.getColumnIndex("id_team1"))) {
                    idTeam1 = cursor.getLong(cursor.getColumnIndex("id_team1"));
                }
                if(!cursor.isNull(cursor.getColumnIndex("id_team2"))) {
                    idTeam2 = cursor.getLong(cursor.getColumnIndex("id_team2"));
                }
                // A non-null winner_j1 or winner_j2 replaces the id read just above, so when both
                // are present the winner column decides the team id.
                if(!cursor.isNull(cursor.getColumnIndex("winner_j1"))) {
                    idTeam1 = cursor.getLong(cursor.getColumnIndex("winner_j1"));
                }
                if(!cursor.isNull(cursor.getColumnIndex("winner_j2"))) {
                    idTeam2 = cursor.getLong(cursor.getColumnIndex("winner_j2"));
                }
                if(!cursor.isNull(cursor.getColumnIndex("nm_team1"))) {
                    team1 = cursor.getString(cursor.getColumnIndex("nm_team1"));
                }
                if(!cursor.isNull(cursor.getColumnIndex("nm_team2"))) {
                    team2 = cursor.getString(cursor.getColumnIndex("nm_team2"));
                }

                // Date.valueOf needs yyyy-[m]m-[d]d text and throws IllegalArgumentException
                // otherwise. The result is reformatted to dd/MM/yyyy so getHr and getDt can split
                // and parse it.
                String date =  cursor.getString(cursor.getColumnIndex("dt_game"));
                date = outSDF.format(Date.valueOf(date));

                String place =  cursor.getString(cursor.getColumnIndex("dc_place_game"));
                String hr = cursor.getString(cursor.getColumnIndex("hr_game"));
                // Read as text so the constructor can treat an empty string as no score.
                String scoreTeam1 = cursor.getString(cursor.getColumnIndex("nu_score_team1"));
                String scoreTeam2 = cursor.getString(cursor.getColumnIndex("nu_score_team2"));
                int phase = cursor.getInt(cursor.getColumnIndex("id_phase"));

                game = new mdlGame(team1, team2, scoreTeam1, scoreTeam2, idTeam1, idTeam2, hr, date, place, phase);

                if(!cursor.isNull(cursor.getColumnIndex("penalty_team1"))) {
                    game.setPenaltyScoreTeam1(cursor.getInt(cursor.getColumnIndex("penalty_team1")));
                }
                if(!cursor.isNull(cursor.getColumnIndex("penalty_team2"))) {
                    game.setPenaltyScoreTeam2(cursor.getInt(cursor.getColumnIndex("penalty_team2")));
                }

                // The constructor takes no id, so it is set afterwards; idGroup is never set here
                // and stays 0.
                game.setId(id);

                games.add(game);
            } while (cursor.moveToNext());
        }
        return games;
    }

    public Integer getPenaltyScoreTeam1() {
        return penaltyScoreTeam1;
    }

    public void setPenaltyScoreTeam1(Integer penaltyScoreTeam1) {
        this.penaltyScoreTeam1 = penaltyScoreTeam1;
    }

    public Integer getPenaltyScoreTeam2() {
        return penaltyScoreTeam2;
    }

    public void setPenaltyScoreTeam2(Integer penaltyScoreTeam2) {
        this.penaltyScoreTeam2 = penaltyScoreTeam2;
    }

    public long getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(long idGroup) {
        this.idGroup = idGroup;
    }
}
