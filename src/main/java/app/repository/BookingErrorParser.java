/*
 * Turns the error body of a failed Retrofit response into a BaseError by parsing it as JSON with
 * Gson. It returns some BaseError instead of null or a thrown Exception.
 */
package app.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritarel.tma.base.models.BaseError;
import com.pritarel.tma.base.models.ErrorContext;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class BookingErrorParser {



    public static final BaseError parseErrorBody(Response<?> response){
        final Gson gson = new Gson();
        final Type type = new TypeToken<BaseError>() {}.getType();

        try{
            final ResponseBody errorBody = response.errorBody();
            final Reader reader = errorBody != null ? errorBody.charStream() : null;
            final BaseError baseError = (BaseError) gson.fromJson(reader, TypeToken.get(type));

            // When Gson yields null, as it does for an empty body, the fallback keeps the HTTP
            // status code of the raw response and leaves all texts empty.
            return baseError != null ? baseError :
                    new BaseError(response.raw().code(), BaseError.ERROR_CODE, "", "", "", "", new ArrayList<>(), new LinkedHashMap<>(), new ErrorContext(), null, null);

        }catch (Exception ex){
            // Any failure while reading or parsing gives a generic error that uses ERROR_CODE in
            // place of the status code.
            return  new BaseError(BaseError.ERROR_CODE, BaseError.ERROR_CODE,
                    "Unknown error happen",
                    "Unknown error happened. Please try again later!", "", "", new ArrayList<>(), new LinkedHashMap<>(), new ErrorContext(), null, null);
        }
    }
}
