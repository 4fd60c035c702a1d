/*
 * Supplies Retrofit with Gson-based converters: for any declared type it gets Gson's TypeAdapter
 * and wraps it in a request converter (object to JSON body) or a response converter (JSON body to
 * object). Annotations are ignored.
 */
package h.r.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Retrofit's Gson converter factory (converter-gson), decompiled into the app; nothing calls it. */
public final class GsonConverterFactory extends Converter.Factory {
   public final Gson a;

   /**
    * A null Gson is refused here, so the converters never hold a null Gson.
    */
   public GsonConverterFactory(Gson gson) {
      if(gson == null) {
         throw new NullPointerException("gson == null");
      } else {
         this.a = gson;
      }
   }

   @Override
   public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      // The adapter is looked up on each call, for the exact Type Retrofit passes.
      TypeAdapter<?> adapter = this.a.getAdapter(TypeToken.get(type));
      return new GsonRequestBodyConverter<>(this.a, adapter);
   }

   @Override
   public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      TypeAdapter<?> adapter = this.a.getAdapter(TypeToken.get(type));
      return new GsonResponseBodyConverter<>(this.a, adapter);
   }
}
