// Stand-in for the Google Places SDK's PlacesClient: autocomplete predictions and place details fetched over
// HTTP (OkHttp, off the main thread) from the Places web API at places_base_url; tasks complete on the main thread.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A concrete class with a public constructor, whereas the SDK's PlacesClient is an interface
 * obtained only from Places.createClient.
 */
public class PlacesClient {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private final HttpUrl baseUrl;
    private final String apiKey;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PlacesClient(Context context, String apiKey) {
        // The SDK picks its own endpoint; here it comes from the app's places_base_url string, and
        // if that resource is missing, getIdentifier gives 0 and getString throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier("places_base_url", "string", context.getPackageName());
        baseUrl = HttpUrl.get(context.getString(id));
        this.apiKey = apiKey;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(final FindAutocompletePredictionsRequest request) {
        HttpUrl.Builder url = baseUrl.newBuilder("maps/api/place/autocomplete/json")
                .addQueryParameter("input", request.getQuery() == null ? "" : request.getQuery())
                .addQueryParameter("key", apiKey);
        if (request.getCountry() != null) {
            url.addQueryParameter("components", "country:" + request.getCountry().toLowerCase());
        }
        if (request.getTypeFilter() == TypeFilter.ADDRESS) {
            url.addQueryParameter("types", "address");
        }
        if (request.getSessionToken() != null) {
            url.addQueryParameter("sessiontoken", request.getSessionToken().toString());
        }
        return call(url.build(), new Parser<FindAutocompletePredictionsResponse>() {
            @Override
            public FindAutocompletePredictionsResponse parse(JSONObject json) throws JSONException {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                JSONArray array = json.optJSONArray("predictions");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject p = array.getJSONObject(i);
                    predictions.add(new AutocompletePrediction(p.getString("place_id"), p.optString("description"), request.getQuery()));
                }
                return new FindAutocompletePredictionsResponse(predictions);
            }
        });
    }

    /**
     * The field list is not sent to the service: the whole details result is fetched, and the
     * fields only choose whether the address and coordinates are kept, so an unrequested one stays
     * null.
     */
    public Task<FetchPlaceResponse> fetchPlace(final FetchPlaceRequest request) {
        HttpUrl url = baseUrl.newBuilder("maps/api/place/details/json")
                .addQueryParameter("place_id", request.getPlaceId())
                .addQueryParameter("key", apiKey)
                .build();
        return call(url, new Parser<FetchPlaceResponse>() {
            @Override
            public FetchPlaceResponse parse(JSONObject json) throws JSONException {
                JSONObject result = json.getJSONObject("result");
                List<Place.Field> fields = request.getPlaceFields();
                LatLng latLng = null;
                JSONObject location = result.optJSONObject("geometry") == null ? null
                        : result.getJSONObject("geometry").optJSONObject("location");
                if (fields.contains(Place.Field.LAT_LNG) && location != null) {
                    latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                }
                String address = fields.contains(Place.Field.ADDRESS) ? result.optString("formatted_address", null) : null;
                return new FetchPlaceResponse(new Place(result.optString("place_id", request.getPlaceId()), address, latLng));
            }
        });
    }

    private interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }

    private <T> Task<T> call(final HttpUrl url, final Parser<T> parser) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                T value = null;
                Exception error = null;
                try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    // Status codes here are this class's own: HTTP failures and service statuses
                    // other than OK or ZERO_RESULTS give ERROR, I/O gives NETWORK_ERROR, and bad
                    // JSON gives INTERNAL_ERROR; a body with no status counts as OK.
                    if (!response.isSuccessful()) {
                        error = new ApiException(new Status(CommonStatusCodes.ERROR, "HTTP " + response.code()));
                    } else {
                        JSONObject json = new JSONObject(body);
                        String status = json.optString("status", "OK");
                        if (status.equals("OK") || status.equals("ZERO_RESULTS")) {
                            value = parser.parse(json);
                        } else {
                            error = new ApiException(new Status(CommonStatusCodes.ERROR,
                                    status + ": " + json.optString("error_message")));
                        }
                    }
                } catch (IOException e) {
                    error = new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString()));
                } catch (JSONException e) {
                    error = new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString()));
                }
                final T result = value;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            source.setException(failure);
                        } else {
                            source.setResult(result);
                        }
                    }
                });
            }
        });
        return source.getTask();
    }
}
