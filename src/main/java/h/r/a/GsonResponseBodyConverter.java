package h.r.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;

/** Retrofit's Gson converter of a response body (converter-gson). */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
   public final Gson a;
   public final TypeAdapter<T> b;

   public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.a = gson;
      this.b = adapter;
   }

   @Override
   public T convert(ResponseBody responseBody) throws IOException {
      // Open the body's reader once, using the charset of its content type if given.
      Reader reader = responseBody.charStream();

      JsonReader jsonReader = this.a.newJsonReader(reader);

      try {
         return this.b.read(jsonReader);
      } finally {
         responseBody.close();
      }
   }
}
