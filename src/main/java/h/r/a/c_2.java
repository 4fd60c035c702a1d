package h.r.a;

import c.e.d.b0;
import c.e.d.f_2;

import f.f0;
import f.u;

import h.e_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class c_2<T> implements e_2 {
   public final f_2 a;
   public final b0<T> b;

   public c_2(f_2 gson, b0<T> adapter) {
      this.a = gson;
      this.b = adapter;
   }

   @Override
   public Object a(Object value) throws IOException {
      f0 responseBody = (f0)value;
      f_2 gson = this.a;

      // Open the body's reader once, using the charset of its content type if given.
      Reader reader = responseBody.c;
      if(reader == null) {
         InputStream stream = responseBody.t().U();
         u contentType = responseBody.p();
         Charset charset = f.i0.c_2.c_4;
         if(contentType != null) {
            String charsetName = contentType.c_4;
            if(charsetName != null) {
               charset = Charset.forName(charsetName);
            }
         }
         reader = new InputStreamReader(stream, charset);
         responseBody.c = reader;
      }

      c.e.d.g0.a_2 jsonReader = new c.e.d.g0.a_2(reader);
      jsonReader.d = gson.i;

      try {
         return this.b.a(jsonReader);
      } finally {
         responseBody.close();
      }
   }
}
