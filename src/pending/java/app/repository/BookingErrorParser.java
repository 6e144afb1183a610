package app.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritarel.tma.base.models.BaseError;
import com.pritarel.tma.base.repository.BookingRepositoryKt$parseErrorBody$type$1;

import java.lang.reflect.Type;

import httpbody.CharsetReader;
import httpbody.HttpBody;

import httpresponse.HttpResponse;

public abstract class BookingErrorParser {



    public static final BaseError parseErrorBody(HttpResponse response){
        final Gson gson = new Gson();
        final Type type = new BookingRepositoryKt$parseErrorBody$type$1().getType();

        try{
            final HttpBody errorBody = response.errorBody;
            CharsetReader reader;
            if (errorBody != null) {
                reader = errorBody.reader;
                if (reader == null) {
                    // The reader is created once and kept on the body
                    reader = new CharsetReader(errorBody.openSource(), com.bumptech.glide.c_2.a(errorBody.mediaType()));
                    errorBody.reader = reader;
                }
            } else {
                reader = null;
            }
            final BaseError baseError = (BaseError) gson.fromJson(reader, TypeToken.get(type));

            return baseError != null ? baseError :
                    new BaseError(response.raw.code, 0, null, null, null, null, null, null, null, null, null, 2046, null);

        }catch (Exception ex){
            return  new BaseError(0, 0,
                    "Unknown error happen",
                    "Unknown error happened. Please try again later!", null, null, null, null, null, null, null, 2035, null);
        }
    }
}
