package cn.model;

/**
 * A sheet-music category (greenDAO entity, table "CATEGORY"): its name and its musics, the JSON that
 * MusicList.toString writes; null means no musics.
 */
public class Category {
    private Long id;
    private String name;
    /**
     * Parsed by MusicParser.parseMusics, which gives an empty map for null or an empty string.
     */
    private String musics;

    public Category() {
    }

    public Category(Long id, String name, String musics) {
        this.id = id;
        this.name = name;
        this.musics = musics;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMusics() {
        return musics;
    }

    public void setMusics(String musics) {
        this.musics = musics;
    }
}
