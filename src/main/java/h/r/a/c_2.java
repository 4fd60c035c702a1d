package h.r.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;

public final class c_2<T> implements Converter<ResponseBody, T> {
   public final Gson a;
   public final TypeAdapter<T> b;

   public c_2(Gson gson, TypeAdapter<T> adapter) {
      this.a = gson;
      this.b = adapter;
   }

   @Override
   public T convert(ResponseBody value) throws IOException {
      ResponseBody responseBody = value;
      Gson gson = this.a;

      // Open the body's reader once, using the charset of its content type if given.
      Reader reader = responseBody.charStream();

      JsonReader jsonReader = gson.newJsonReader(reader);

      try {
         return this.b.read(jsonReader);
      } finally {
         responseBody.close();
      }
   }
}
