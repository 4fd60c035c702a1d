package app.model;

/** A song as read from the songs table, with its lyrics and chords. */
public class Song {
    public int id;
    public String title;
    public String content;
    public String key;
    public String beat;
    public String tempo;
    // YouTube id of the song's video, and of its second (karaoke) video
    public String youtube;
    public int genreId;
    // album id (SongRepository.categories)
    public int categoryId;
    // artist id (SongRepository.filteredCategories)
    public int filterId;
    public String chords;
    public String youtube2;

    public Song(int id, String title, String content, String key, String beat, String tempo,
                String youtube, int genreId, int categoryId, int filterId, String chords, String youtube2) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.key = key;
        this.beat = beat;
        this.tempo = tempo;
        this.youtube = youtube;
        this.genreId = genreId;
        this.categoryId = categoryId;
        this.filterId = filterId;
        this.chords = chords;
        this.youtube2 = youtube2;
    }
}
