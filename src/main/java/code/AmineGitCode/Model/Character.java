/*
 * Character is a plain holder for a character's id, name and image, alongside the id, image and
 * name of the anime it belongs to, with an accessor pair per field.
 */
package code.AmineGitCode.Model;

import androidx.annotation.Keep;

@Keep
public class Character {
    private String characterId, image, name, animeId, animeImg,animeName;

    /**
     * Leaves every field null, and there is no createdDate to stamp, unlike Anime, Fav and Quote.
     */
    public Character() {
    }

    public String getAnimeId() {
        return animeId;
    }

    public String getAnimeImg() {
        return animeImg;
    }

    public String getAnimeName() {
        return animeName;
    }

    public String getCharacterId() {
        return characterId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setAnimeId(String animeId) {
        this.animeId = animeId;
    }

    public void setAnimeImg(String animeImg) {
        this.animeImg = animeImg;
    }

    public void setAnimeName(String animeName) {
        this.animeName = animeName;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Parameter order is characterId, image, name, animeId, animeImg, animeName. Since all six are
     * String, swapping two arguments still compiles and silently stores values in the wrong
     * fields.
     */
    public Character(String characterId, String image, String name, String animeId, String animeImg,String animeName) {
        this.characterId = characterId;
        this.image = image;
        this.name = name;
        this.animeId = animeId;
        this.animeImg = animeImg;
        this.animeName=animeName;
    }
}
