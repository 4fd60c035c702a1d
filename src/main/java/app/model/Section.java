package app.model;

/** A team member shown in the team list. A null twitter or instagram hides that button. */
public class Section {
    public int id;
    public String image;
    public String name;
    public String designation;
    public String info;
    public String phone;
    public String whatsapp;
    public String email;
    public String twitter;
    public String twitterId;
    public String instagram;
}
