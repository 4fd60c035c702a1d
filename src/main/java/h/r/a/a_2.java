package h.r.a;

import c.e.d.b0;
import c.e.d.f_2;

import f.c0;
import f.f0;

import h.e_2;
import h.o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class a_2 extends e_2.a_2 {
   public final f_2 a;

   public a_2(f_2 gson) {
      if(gson == null) {
         throw new NullPointerException("gson == null");
      } else {
         this.a = gson;
      }
   }

   @Override
   public e_2<?, c0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, o retrofit) {
      b0 adapter = this.a.d(new c.e.d.f0.a_2<>(type));
      return new b_2<>(this.a, adapter);
   }

   @Override
   public e_2<f0, ?> b(Type type, Annotation[] annotations, o retrofit) {
      b0 adapter = this.a.d(new c.e.d.f0.a_2<>(type));
      return new c_2<>(this.a, adapter);
   }
}
