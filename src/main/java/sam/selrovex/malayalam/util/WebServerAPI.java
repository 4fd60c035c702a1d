/*
 * Answers song requests with the current stanza JSON held in SongRepository, ignoring the
 * parameters.
 */
package sam.selrovex.malayalam.util;

import app.selrovex.db.SongRepository;

import java.util.HashMap;

public class WebServerAPI {
  public WebServerAPI() {
  }
  public String song(HashMap params) {

    return SongRepository.currentStanzaJson;
  }
}
