package model;

import java.io.Serializable;

/**
 * One person of the bundled JSON sections (story, star, chat, live); id is the SQLite row id once
 * the entry has been read back from a table.
 */
public class HotGirl implements Serializable {
    /**
     * Stays 0 for an entry that has not been read back from a table.
     */
    public int id;
    public String name;
    public String age;
    public String country;
    public String gender;
    public String image;
    public String video;
    public String status;

    /**
     * Every String field starts null. Readers must allow for missing values.
     */
    public HotGirl() {
    }
}
