/*
 * Turns a value into a JSON request body: the adapter writes it through Gson's JsonWriter into an
 * okio Buffer as UTF-8, and the bytes become a body typed application/json with UTF-8.
 */
package h.r.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/** Retrofit's Gson converter of a request body (converter-gson). */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
   public static final MediaType c = MediaType.get("application/json; charset=UTF-8");
   public static final Charset d = Charset.forName("UTF-8");
   public final Gson a;
   public final TypeAdapter<T> b;

   public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.a = gson;
      this.b = adapter;
   }

   @Override
   public RequestBody convert(T value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), d);
      JsonWriter jsonWriter = this.a.newJsonWriter(writer);
      this.b.write(jsonWriter, value);
      // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its buffered
      // characters into the Buffer; read before that, the body could be cut short.
      jsonWriter.close();
      return RequestBody.create(c, buffer.readByteString());
   }
}
