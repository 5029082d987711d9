/*
 * Lets a Gson instance read and write the networking model types through dedicated TypeAdapters
 * instead of its reflective default. When Gson asks Factory for an adapter, Factory compares the
 * requested raw class against a fixed set of model classes. For a match it returns a small adapter
 * whose read and write forward to the matching static pair in StagSerializers, handing over the
 * same Gson; for any other class it returns null. The static helpers on Stag look adapters up
 * through whatever Gson they are given, so model values reach these adapters only when that Gson
 * was built with Factory. The only state anywhere is the Gson reference each adapter keeps.
 */
package com.valrebex.stag.generated;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.valrebex.networking.model.Category;
import com.valrebex.networking.model.CategoryList;
import com.valrebex.networking.model.Channel;
import com.valrebex.networking.model.ChannelList;
import com.valrebex.networking.model.Comment;
import com.valrebex.networking.model.CommentList;
import com.valrebex.networking.model.Connection;
import com.valrebex.networking.model.ConnectionCollection;
import com.valrebex.networking.model.Email;
import com.valrebex.networking.model.Embed;
import com.valrebex.networking.model.FeedItem;
import com.valrebex.networking.model.FeedList;
import com.valrebex.networking.model.Group;
import com.valrebex.networking.model.Interaction;
import com.valrebex.networking.model.InteractionCollection;
import com.valrebex.networking.model.Metadata;
import com.valrebex.networking.model.Paging;
import com.valrebex.networking.model.Picture;
import com.valrebex.networking.model.PictureCollection;
import com.valrebex.networking.model.PictureResource;
import com.valrebex.networking.model.PinCodeInfo;
import com.valrebex.networking.model.Preferences;
import com.valrebex.networking.model.Privacy;
import com.valrebex.networking.model.Quota;
import com.valrebex.networking.model.Recommendation;
import com.valrebex.networking.model.Space;
import com.valrebex.networking.model.StatsCollection;
import com.valrebex.networking.model.Tag;
import com.valrebex.networking.model.UploadQuota;
import com.valrebex.networking.model.User;
import com.valrebex.networking.model.UserBadge;
import com.valrebex.networking.model.UserList;
import com.valrebex.networking.model.Video;
import com.valrebex.networking.model.VideoFile;
import com.valrebex.networking.model.VideoList;
import com.valrebex.networking.model.VideosPreference;
import com.valrebex.networking.model.VimeoAccount;
import com.valrebex.networking.model.VodItem;
import com.valrebex.networking.model.VodList;
import com.valrebex.networking.model.Website;
import com.valrebex.networking.model.playback.Drm;
import com.valrebex.networking.model.playback.Play;
import com.valrebex.networking.model.playback.PlayProgress;
import com.valrebex.networking.model.playback.VideoLog;
import com.valrebex.networking.model.search.FacetOption;
import com.valrebex.networking.model.search.SearchFacet;
import com.valrebex.networking.model.search.SearchFacetCollection;
import com.valrebex.networking.model.search.SearchResponse;
import com.valrebex.networking.model.search.SearchResult;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.StagSerializers;

/**
 * Holds only static helpers and static nested classes, so there is no instance state, and every
 * helper takes the Gson to use as a parameter.
 */
public final class Stag {
  /**
   * Returns whatever the adapter Gson resolves for clazz produces, and the reader must sit at the
   * start of the value to decode. For a class Factory handles, the call ends in StagSerializers;
   * for any other class, Gson uses whichever adapter its other factories supply.
   */
  public static <T> T read(Gson gson, Class<T> clazz, JsonReader reader) throws IOException {
    TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(clazz);
    return adapter.read(reader);
  }

  // Reads elements until the enclosing JSON array has no more values.
  public static <T> ArrayList<T> readList(Gson gson, Class<T> clazz, JsonReader reader) throws IOException {
    // The list is created before any element is checked, so an empty JSON array yields an empty
    // list, never null.
    ArrayList<T> list = new ArrayList<>();
    // The adapter is fetched once before the loop rather than per element, so the lookup is not
    // repeated for long arrays.
    TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(clazz);
    // Brackets are left to the caller, who must call beginArray before this and endArray after it.
    // For example, with [a, b] after beginArray, hasNext is true twice and two elements are added;
    // then it turns false with the reader still before the closing bracket.
    while(reader.hasNext()) {
        // add appends, so elements keep the order they had in the JSON array.
        list.add(adapter.read(reader));
    }
    return list;
  }

  /**
   * Mirrors readList by writing each element as a consecutive value without emitting brackets, so
   * the caller must call beginArray before and endArray after. An empty list writes nothing,
   * leaving only the caller's brackets, i.e. []. A null list fails at the for-each with a
   * NullPointerException.
   */
  public static <T> void writeList(Gson gson, Class<T> clazz, JsonWriter writer, ArrayList<T> list) throws IOException {
    TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(clazz);
    // Iteration follows list order, so the written array has the same element order that readList
    // restores.
    for(T obj : list) {
        adapter.write(writer, obj);
    }
  }

  /**
   * The adapter is chosen by clazz, not by obj's run-time class, so a subclass instance is written
   * by the adapter for the declared class.
   */
  public static <T> void write(Gson gson, Class<T> clazz, JsonWriter writer, T obj) throws IOException {
     TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(clazz);
     adapter.write(writer, obj);
  }



  /**
   * Gson consults this factory when it resolves an adapter for a type. It must be registered on
   * the Gson, for example through GsonBuilder.registerTypeAdapterFactory, before any adapter below
   * is used. Each create call builds a new adapter bound to the requesting Gson, and Gson caches
   * the result per type token.
   */
  public static class Factory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // getRawType drops type arguments, and the checks below compare classes with ==, so matching
      // is exact. A request for Video returns VideoAdapter, while a request for a subclass of
      // Video matches nothing here and reaches the final null.
      Class<? super T> rawType = type.getRawType();

    // Each check compares against a different class, so at most one can match, and reordering the
    // checks does not change the result.
    if (rawType == Connection.class) {
      // The unchecked cast holds at run time because this branch runs only when T's raw type is
      // Connection, the type ConnectionAdapter handles; the same reasoning applies to every branch
      // below.
      return (TypeAdapter<T>) new ConnectionAdapter(gson);
    }

    if (rawType == VideoList.class) {
      return (TypeAdapter<T>) new VideoListAdapter(gson);
    }

    if (rawType == User.class) {
      return (TypeAdapter<T>) new UserAdapter(gson);
    }

    if (rawType == SearchFacetCollection.class) {
      return (TypeAdapter<T>) new SearchFacetCollectionAdapter(gson);
    }

    if (rawType == InteractionCollection.class) {
      return (TypeAdapter<T>) new InteractionCollectionAdapter(gson);
    }

    if (rawType == Email.class) {
      return (TypeAdapter<T>) new EmailAdapter(gson);
    }

    if (rawType == PinCodeInfo.class) {
      return (TypeAdapter<T>) new PinCodeInfoAdapter(gson);
    }

    if (rawType == Picture.class) {
      return (TypeAdapter<T>) new PictureAdapter(gson);
    }

    if (rawType == Paging.class) {
      return (TypeAdapter<T>) new PagingAdapter(gson);
    }

    if (rawType == Quota.class) {
      return (TypeAdapter<T>) new QuotaAdapter(gson);
    }

    if (rawType == CategoryList.class) {
      return (TypeAdapter<T>) new CategoryListAdapter(gson);
    }

    if (rawType == FeedList.class) {
      return (TypeAdapter<T>) new FeedListAdapter(gson);
    }

    if (rawType == Video.class) {
      return (TypeAdapter<T>) new VideoAdapter(gson);
    }

    if (rawType == SearchResult.class) {
      return (TypeAdapter<T>) new SearchResultAdapter(gson);
    }

    if (rawType == Embed.class) {
      return (TypeAdapter<T>) new EmbedAdapter(gson);
    }

    if (rawType == Category.class) {
      return (TypeAdapter<T>) new CategoryAdapter(gson);
    }

    if (rawType == Channel.class) {
      return (TypeAdapter<T>) new ChannelAdapter(gson);
    }

    if (rawType == VideoFile.class) {
      return (TypeAdapter<T>) new VideoFileAdapter(gson);
    }

    if (rawType == Interaction.class) {
      return (TypeAdapter<T>) new InteractionAdapter(gson);
    }

    if (rawType == UserList.class) {
      return (TypeAdapter<T>) new UserListAdapter(gson);
    }

    if (rawType == Comment.class) {
      return (TypeAdapter<T>) new CommentAdapter(gson);
    }

    if (rawType == Tag.class) {
      return (TypeAdapter<T>) new TagAdapter(gson);
    }

    if (rawType == UserBadge.class) {
      return (TypeAdapter<T>) new UserBadgeAdapter(gson);
    }

    if (rawType == StatsCollection.class) {
      return (TypeAdapter<T>) new StatsCollectionAdapter(gson);
    }

    if (rawType == Play.class) {
      return (TypeAdapter<T>) new PlayAdapter(gson);
    }

    if (rawType == Space.class) {
      return (TypeAdapter<T>) new SpaceAdapter(gson);
    }

    if (rawType == VimeoAccount.class) {
      return (TypeAdapter<T>) new VimeoAccountAdapter(gson);
    }

    if (rawType == ConnectionCollection.class) {
      return (TypeAdapter<T>) new ConnectionCollectionAdapter(gson);
    }

    if (rawType == Recommendation.class) {
      return (TypeAdapter<T>) new RecommendationAdapter(gson);
    }

    if (rawType == Website.class) {
      return (TypeAdapter<T>) new WebsiteAdapter(gson);
    }

    if (rawType == Preferences.class) {
      return (TypeAdapter<T>) new PreferencesAdapter(gson);
    }

    if (rawType == VideoLog.class) {
      return (TypeAdapter<T>) new VideoLogAdapter(gson);
    }

    if (rawType == UploadQuota.class) {
      return (TypeAdapter<T>) new UploadQuotaAdapter(gson);
    }

    if (rawType == VodList.class) {
      return (TypeAdapter<T>) new VodListAdapter(gson);
    }

    if (rawType == FacetOption.class) {
      return (TypeAdapter<T>) new FacetOptionAdapter(gson);
    }

    if (rawType == Group.class) {
      return (TypeAdapter<T>) new GroupAdapter(gson);
    }

    if (rawType == Privacy.class) {
      return (TypeAdapter<T>) new PrivacyAdapter(gson);
    }

    if (rawType == SearchFacet.class) {
      return (TypeAdapter<T>) new SearchFacetAdapter(gson);
    }

    if (rawType == SearchResponse.class) {
      return (TypeAdapter<T>) new SearchResponseAdapter(gson);
    }

    if (rawType == VodItem.class) {
      return (TypeAdapter<T>) new VodItemAdapter(gson);
    }

    if (rawType == VideosPreference.class) {
      return (TypeAdapter<T>) new VideosPreferenceAdapter(gson);
    }

    if (rawType == PictureResource.class) {
      return (TypeAdapter<T>) new PictureResourceAdapter(gson);
    }

    if (rawType == FeedItem.class) {
      return (TypeAdapter<T>) new FeedItemAdapter(gson);
    }

    // VodItem.Publish is a separate nested class, so the VodItem check above does not match it and
    // it needs its own branch.
    if (rawType == VodItem.Publish.class) {
      return (TypeAdapter<T>) new VodItemPublishAdapter(gson);
    }

    if (rawType == PlayProgress.class) {
      return (TypeAdapter<T>) new PlayProgressAdapter(gson);
    }

    if (rawType == ChannelList.class) {
      return (TypeAdapter<T>) new ChannelListAdapter(gson);
    }

    if (rawType == PictureCollection.class) {
      return (TypeAdapter<T>) new PictureCollectionAdapter(gson);
    }

    if (rawType == Metadata.class) {
      return (TypeAdapter<T>) new MetadataAdapter(gson);
    }

    if (rawType == Drm.class) {
      return (TypeAdapter<T>) new DrmAdapter(gson);
    }

    if (rawType == CommentList.class) {
      return (TypeAdapter<T>) new CommentListAdapter(gson);
    }
      // Returning null is Gson's signal that this factory does not handle the type, so Gson moves
      // on to its other factories, including the reflective one, for every class not listed above.
      return null;
    }
  }

    /**
     * Every class below has the same shape: a one-field wrapper that keeps the Gson it was created
     * for and forwards read and write to the StagSerializers pair named after its model type. This
     * one serves CommentList.
     */
    public static class CommentListAdapter extends TypeAdapter<CommentList> {
        /**
         * Set once in the constructor and passed unchanged on every call, so StagSerializers
         * receives the same Gson, with the same registered factories, that created this adapter.
         */
        public final Gson gson;
        public CommentListAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public CommentList read(JsonReader reader) throws IOException {
            // The reader must be at the start of a CommentList value, and all parsing happens in
            // readCommentList.
            return StagSerializers.readCommentList(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, CommentList obj) throws IOException {
            // Writing is delegated as well; this adapter adds no null handling or wrapping of its
            // own.
            StagSerializers.writeCommentList(gson, writer, obj);
        }
    }

    /**
     * Serves the playback Drm type, and Factory returns it only when the requested raw class is
     * exactly Drm.
     */
    public static class DrmAdapter extends TypeAdapter<Drm> {
        public final Gson gson;
        public DrmAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Drm read(JsonReader reader) throws IOException {
            return StagSerializers.readDrm(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Drm obj) throws IOException {
            StagSerializers.writeDrm(gson, writer, obj);
        }
    }

    /**
     * Forwards Metadata to readMetadata and writeMetadata, carrying the Gson it was built with.
     */
    public static class MetadataAdapter extends TypeAdapter<Metadata> {
        public final Gson gson;
        public MetadataAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Metadata read(JsonReader reader) throws IOException {
            return StagSerializers.readMetadata(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Metadata obj) throws IOException {
            StagSerializers.writeMetadata(gson, writer, obj);
        }
    }

    /**
     * Used for PictureCollection; a subclass of PictureCollection would not reach this adapter,
     * because Factory matches classes by identity.
     */
    public static class PictureCollectionAdapter extends TypeAdapter<PictureCollection> {
        public final Gson gson;
        public PictureCollectionAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public PictureCollection read(JsonReader reader) throws IOException {
            return StagSerializers.readPictureCollection(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, PictureCollection obj) throws IOException {
            StagSerializers.writePictureCollection(gson, writer, obj);
        }
    }

    /**
     * Serves ChannelList by delegating both directions to the serializer pair of the same name.
     */
    public static class ChannelListAdapter extends TypeAdapter<ChannelList> {
        public final Gson gson;
        public ChannelListAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public ChannelList read(JsonReader reader) throws IOException {
            return StagSerializers.readChannelList(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, ChannelList obj) throws IOException {
            StagSerializers.writeChannelList(gson, writer, obj);
        }
    }

    /**
     * Serves the playback PlayProgress type.
     */
    public static class PlayProgressAdapter extends TypeAdapter<PlayProgress> {
        public final Gson gson;
        public PlayProgressAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public PlayProgress read(JsonReader reader) {
            // read declares no IOException, so Java only accepts this call while readPlayProgress
            // declares no checked IOException either; if that method starts throwing one, this
            // signature must change with it.
            return StagSerializers.readPlayProgress(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, PlayProgress obj) throws IOException {
            StagSerializers.writePlayProgress(gson, writer, obj);
        }
    }

    /**
     * Handles the nested VodItem.Publish type that has its own Factory branch, keeping it separate
     * from VodItemAdapter.
     */
    public static class VodItemPublishAdapter extends TypeAdapter<VodItem.Publish> {
        public final Gson gson;
        public VodItemPublishAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public VodItem.Publish read(JsonReader reader) throws IOException {
            // Both serializer methods for this type carry the outer and inner class names joined,
            // readVodItemPublish and writeVodItemPublish.
            return StagSerializers.readVodItemPublish(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, VodItem.Publish obj) throws IOException {
            StagSerializers.writeVodItemPublish(gson, writer, obj);
        }
    }

    /**
     * Forwards FeedItem to its serializer pair; FeedListAdapter below handles the list type, not
     * the single item.
     */
    public static class FeedItemAdapter extends TypeAdapter<FeedItem> {
        public final Gson gson;
        public FeedItemAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public FeedItem read(JsonReader reader) throws IOException {
            return StagSerializers.readFeedItem(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, FeedItem obj) throws IOException {
            StagSerializers.writeFeedItem(gson, writer, obj);
        }
    }

    /**
     * Serves PictureResource; like PlayProgressAdapter, its read declares no checked exception.
     */
    public static class PictureResourceAdapter extends TypeAdapter<PictureResource> {
        public final Gson gson;
        public PictureResourceAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public PictureResource read(JsonReader reader) {
            return StagSerializers.readPictureResource(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, PictureResource obj) throws IOException {
            StagSerializers.writePictureResource(gson, writer, obj);
        }
    }

    /**
     * Serves VideosPreference, which Factory treats as a different type from Preferences.
     */
    public static class VideosPreferenceAdapter extends TypeAdapter<VideosPreference> {
        public final Gson gson;
        public VideosPreferenceAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public VideosPreference read(JsonReader reader) {
            // Since read declares no IOException here, any failure from readVideosPreference must
            // surface as an unchecked exception.
            return StagSerializers.readVideosPreference(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, VideosPreference obj) throws IOException {
            StagSerializers.writeVideosPreference(gson, writer, obj);
        }
    }

    /**
     * Forwards VodItem; the nested VodItem.Publish is not covered here and goes through
     * VodItemPublishAdapter.
     */
    public static class VodItemAdapter extends TypeAdapter<VodItem> {
        public final Gson gson;
        public VodItemAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public VodItem read(JsonReader reader) throws IOException {
            return StagSerializers.readVodItem(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, VodItem obj) throws IOException {
            StagSerializers.writeVodItem(gson, writer, obj);
        }
    }

    /**
     * Serves the search package's top-level SearchResponse type.
     */
    public static class SearchResponseAdapter extends TypeAdapter<SearchResponse> {
        public final Gson gson;
        public SearchResponseAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public SearchResponse read(JsonReader reader) throws IOException {
            // Parsing of the whole response is in readSearchResponse; the adapter only supplies
            // the stored Gson and the reader.
            return StagSerializers.readSearchResponse(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, SearchResponse obj) throws IOException {
            StagSerializers.writeSearchResponse(gson, writer, obj);
        }
    }

    /**
     * Serves a single SearchFacet; the collection type has its own SearchFacetCollectionAdapter
     * further down.
     */
    public static class SearchFacetAdapter extends TypeAdapter<SearchFacet> {
        public final Gson gson;
        public SearchFacetAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public SearchFacet read(JsonReader reader) throws IOException {
            return StagSerializers.readSearchFacet(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, SearchFacet obj) throws IOException {
            StagSerializers.writeSearchFacet(gson, writer, obj);
        }
    }

    /**
     * Forwards Privacy to readPrivacy and writePrivacy unchanged.
     */
    public static class PrivacyAdapter extends TypeAdapter<Privacy> {
        public final Gson gson;
        public PrivacyAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Privacy read(JsonReader reader) throws IOException {
            return StagSerializers.readPrivacy(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Privacy obj) throws IOException {
            StagSerializers.writePrivacy(gson, writer, obj);
        }
    }

    /**
     * Serves Group by delegating both directions to its serializer pair.
     */
    public static class GroupAdapter extends TypeAdapter<Group> {
        public final Gson gson;
        public GroupAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Group read(JsonReader reader) throws IOException {
            return StagSerializers.readGroup(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Group obj) throws IOException {
            StagSerializers.writeGroup(gson, writer, obj);
        }
    }

    /**
     * Serves FacetOption from the search package; its read declares no checked exception.
     */
    public static class FacetOptionAdapter extends TypeAdapter<FacetOption> {
        public final Gson gson;
        public FacetOptionAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public FacetOption read(JsonReader reader) {
            return StagSerializers.readFacetOption(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, FacetOption obj) throws IOException {
            StagSerializers.writeFacetOption(gson, writer, obj);
        }
    }

    /**
     * Serves VodList, the list type paired with VodItemAdapter above.
     */
    public static class VodListAdapter extends TypeAdapter<VodList> {
        public final Gson gson;
        public VodListAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public VodList read(JsonReader reader) throws IOException {
            return StagSerializers.readVodList(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, VodList obj) throws IOException {
            StagSerializers.writeVodList(gson, writer, obj);
        }
    }

    /**
     * Serves UploadQuota, which Factory matches separately from Quota.
     */
    public static class UploadQuotaAdapter extends TypeAdapter<UploadQuota> {
        public final Gson gson;
        public UploadQuotaAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public UploadQuota read(JsonReader reader) throws IOException {
            return StagSerializers.readUploadQuota(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, UploadQuota obj) throws IOException {
            StagSerializers.writeUploadQuota(gson, writer, obj);
        }
    }

    /**
     * Serves the playback VideoLog type.
     */
    public static class VideoLogAdapter extends TypeAdapter<VideoLog> {
        public final Gson gson;
        public VideoLogAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public VideoLog read(JsonReader reader) {
            // No IOException is declared, so this read compiles only while readVideoLog declares
            // no checked IOException.
            return StagSerializers.readVideoLog(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, VideoLog obj) throws IOException {
            StagSerializers.writeVideoLog(gson, writer, obj);
        }
    }

    /**
     * Serves Preferences; VideosPreference has its own adapter and is never routed here.
     */
    public static class PreferencesAdapter extends TypeAdapter<Preferences> {
        public final Gson gson;
        public PreferencesAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Preferences read(JsonReader reader) throws IOException {
            return StagSerializers.readPreferences(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Preferences obj) throws IOException {
            StagSerializers.writePreferences(gson, writer, obj);
        }
    }

    /**
     * Serves Website, and like several small types its read declares no checked exception.
     */
    public static class WebsiteAdapter extends TypeAdapter<Website> {
        public final Gson gson;
        public WebsiteAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Website read(JsonReader reader) {
            return StagSerializers.readWebsite(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Website obj) throws IOException {
            StagSerializers.writeWebsite(gson, writer, obj);
        }
    }

    /**
     * Forwards Recommendation to its serializer pair with the stored Gson.
     */
    public static class RecommendationAdapter extends TypeAdapter<Recommendation> {
        public final Gson gson;
        public RecommendationAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Recommendation read(JsonReader reader) throws IOException {
            return StagSerializers.readRecommendation(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Recommendation obj) throws IOException {
            StagSerializers.writeRecommendation(gson, writer, obj);
        }
    }

    /**
     * Serves ConnectionCollection; a single Connection goes through ConnectionAdapter at the end
     * of the class.
     */
    public static class ConnectionCollectionAdapter extends TypeAdapter<ConnectionCollection> {
        public final Gson gson;
        public ConnectionCollectionAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public ConnectionCollection read(JsonReader reader) throws IOException {
            return StagSerializers.readConnectionCollection(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, ConnectionCollection obj) throws IOException {
            StagSerializers.writeConnectionCollection(gson, writer, obj);
        }
    }

    /**
     * Same forwarding shape as the adapters above; Factory returns it only for its exact model
     * class, and its read may propagate IOException from the serializer.
     */
    public static class VimeoAccountAdapter extends TypeAdapter<VimeoAccount> {
        public final Gson gson;
        public VimeoAccountAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public VimeoAccount read(JsonReader reader) throws IOException {
            return StagSerializers.readVimeoAccount(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, VimeoAccount obj) throws IOException {
            StagSerializers.writeVimeoAccount(gson, writer, obj);
        }
    }

    /**
     * Serves Space, with a read that declares no checked exception.
     */
    public static class SpaceAdapter extends TypeAdapter<Space> {
        public final Gson gson;
        public SpaceAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Space read(JsonReader reader) {
            return StagSerializers.readSpace(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Space obj) throws IOException {
            StagSerializers.writeSpace(gson, writer, obj);
        }
    }

    /**
     * Serves the playback Play type, whose branch in Factory sits next to StatsCollection's.
     */
    public static class PlayAdapter extends TypeAdapter<Play> {
        public final Gson gson;
        public PlayAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Play read(JsonReader reader) throws IOException {
            // The reader is handed over untouched, so readPlay is responsible for consuming the
            // whole Play value.
            return StagSerializers.readPlay(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Play obj) throws IOException {
            StagSerializers.writePlay(gson, writer, obj);
        }
    }

    /**
     * Serves StatsCollection through readStatsCollection and writeStatsCollection.
     */
    public static class StatsCollectionAdapter extends TypeAdapter<StatsCollection> {
        public final Gson gson;
        public StatsCollectionAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public StatsCollection read(JsonReader reader) throws IOException {
            return StagSerializers.readStatsCollection(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, StatsCollection obj) throws IOException {
            StagSerializers.writeStatsCollection(gson, writer, obj);
        }
    }

    /**
     * Serves UserBadge; the User type itself has UserAdapter.
     */
    public static class UserBadgeAdapter extends TypeAdapter<UserBadge> {
        public final Gson gson;
        public UserBadgeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public UserBadge read(JsonReader reader) {
            return StagSerializers.readUserBadge(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, UserBadge obj) throws IOException {
            StagSerializers.writeUserBadge(gson, writer, obj);
        }
    }

    /**
     * Forwards Tag in both directions to its serializer pair.
     */
    public static class TagAdapter extends TypeAdapter<Tag> {
        public final Gson gson;
        public TagAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Tag read(JsonReader reader) throws IOException {
            return StagSerializers.readTag(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Tag obj) throws IOException {
            StagSerializers.writeTag(gson, writer, obj);
        }
    }

    /**
     * Serves a single Comment; CommentListAdapter at the top of this group serves the list type.
     */
    public static class CommentAdapter extends TypeAdapter<Comment> {
        public final Gson gson;
        public CommentAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Comment read(JsonReader reader) throws IOException {
            return StagSerializers.readComment(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Comment obj) throws IOException {
            StagSerializers.writeComment(gson, writer, obj);
        }
    }

    /**
     * Serves UserList, the list-shaped counterpart of UserAdapter.
     */
    public static class UserListAdapter extends TypeAdapter<UserList> {
        public final Gson gson;
        public UserListAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public UserList read(JsonReader reader) throws IOException {
            return StagSerializers.readUserList(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, UserList obj) throws IOException {
            StagSerializers.writeUserList(gson, writer, obj);
        }
    }

    /**
     * Serves a single Interaction; InteractionCollectionAdapter handles the collection.
     */
    public static class InteractionAdapter extends TypeAdapter<Interaction> {
        public final Gson gson;
        public InteractionAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Interaction read(JsonReader reader) throws IOException {
            return StagSerializers.readInteraction(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Interaction obj) throws IOException {
            StagSerializers.writeInteraction(gson, writer, obj);
        }
    }

    /**
     * Serves VideoFile, which Factory keeps distinct from Video.
     */
    public static class VideoFileAdapter extends TypeAdapter<VideoFile> {
        public final Gson gson;
        public VideoFileAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public VideoFile read(JsonReader reader) throws IOException {
            return StagSerializers.readVideoFile(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, VideoFile obj) throws IOException {
            StagSerializers.writeVideoFile(gson, writer, obj);
        }
    }

    /**
     * Serves a single Channel; ChannelListAdapter handles the list type.
     */
    public static class ChannelAdapter extends TypeAdapter<Channel> {
        public final Gson gson;
        public ChannelAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Channel read(JsonReader reader) throws IOException {
            return StagSerializers.readChannel(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Channel obj) throws IOException {
            StagSerializers.writeChannel(gson, writer, obj);
        }
    }

    /**
     * Serves a single Category; CategoryListAdapter handles the list type.
     */
    public static class CategoryAdapter extends TypeAdapter<Category> {
        public final Gson gson;
        public CategoryAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Category read(JsonReader reader) throws IOException {
            return StagSerializers.readCategory(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Category obj) throws IOException {
            StagSerializers.writeCategory(gson, writer, obj);
        }
    }

    /**
     * Serves Embed, whose read declares no checked exception.
     */
    public static class EmbedAdapter extends TypeAdapter<Embed> {
        public final Gson gson;
        public EmbedAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Embed read(JsonReader reader) {
            // Any failure while reading Embed must therefore arrive as an unchecked exception from
            // readEmbed.
            return StagSerializers.readEmbed(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Embed obj) throws IOException {
            StagSerializers.writeEmbed(gson, writer, obj);
        }
    }

    /**
     * Serves a single SearchResult from the search package.
     */
    public static class SearchResultAdapter extends TypeAdapter<SearchResult> {
        public final Gson gson;
        public SearchResultAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public SearchResult read(JsonReader reader) throws IOException {
            return StagSerializers.readSearchResult(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, SearchResult obj) throws IOException {
            StagSerializers.writeSearchResult(gson, writer, obj);
        }
    }

    /**
     * Serves Video; subclasses of Video are not matched by Factory and fall to Gson's other
     * adapters.
     */
    public static class VideoAdapter extends TypeAdapter<Video> {
        public final Gson gson;
        public VideoAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Video read(JsonReader reader) throws IOException {
            // The model value returned is exactly what readVideo builds; the adapter neither wraps
            // nor post-processes it.
            return StagSerializers.readVideo(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Video obj) throws IOException {
            StagSerializers.writeVideo(gson, writer, obj);
        }
    }

    /**
     * Serves FeedList, the list type paired with FeedItemAdapter.
     */
    public static class FeedListAdapter extends TypeAdapter<FeedList> {
        public final Gson gson;
        public FeedListAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public FeedList read(JsonReader reader) throws IOException {
            return StagSerializers.readFeedList(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, FeedList obj) throws IOException {
            StagSerializers.writeFeedList(gson, writer, obj);
        }
    }

    /**
     * Serves CategoryList, the list type paired with CategoryAdapter.
     */
    public static class CategoryListAdapter extends TypeAdapter<CategoryList> {
        public final Gson gson;
        public CategoryListAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public CategoryList read(JsonReader reader) throws IOException {
            return StagSerializers.readCategoryList(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, CategoryList obj) throws IOException {
            StagSerializers.writeCategoryList(gson, writer, obj);
        }
    }

    /**
     * Serves Quota; UploadQuota is a separate class with its own adapter.
     */
    public static class QuotaAdapter extends TypeAdapter<Quota> {
        public final Gson gson;
        public QuotaAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Quota read(JsonReader reader) {
            return StagSerializers.readQuota(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Quota obj) throws IOException {
            StagSerializers.writeQuota(gson, writer, obj);
        }
    }

    /**
     * Serves Paging, with a read that declares no checked exception.
     */
    public static class PagingAdapter extends TypeAdapter<Paging> {
        public final Gson gson;
        public PagingAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Paging read(JsonReader reader) {
            return StagSerializers.readPaging(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Paging obj) throws IOException {
            StagSerializers.writePaging(gson, writer, obj);
        }
    }

    /**
     * Serves Picture; PictureCollection and PictureResource each have their own adapter.
     */
    public static class PictureAdapter extends TypeAdapter<Picture> {
        public final Gson gson;
        public PictureAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Picture read(JsonReader reader) {
            return StagSerializers.readPicture(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Picture obj) throws IOException {
            StagSerializers.writePicture(gson, writer, obj);
        }
    }

    /**
     * Serves PinCodeInfo through readPinCodeInfo and writePinCodeInfo.
     */
    public static class PinCodeInfoAdapter extends TypeAdapter<PinCodeInfo> {
        public final Gson gson;
        public PinCodeInfoAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public PinCodeInfo read(JsonReader reader) {
            return StagSerializers.readPinCodeInfo(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, PinCodeInfo obj) throws IOException {
            StagSerializers.writePinCodeInfo(gson, writer, obj);
        }
    }

    /**
     * Serves Email, with a read that declares no checked exception.
     */
    public static class EmailAdapter extends TypeAdapter<Email> {
        public final Gson gson;
        public EmailAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Email read(JsonReader reader) {
            return StagSerializers.readEmail(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Email obj) throws IOException {
            StagSerializers.writeEmail(gson, writer, obj);
        }
    }

    /**
     * Serves InteractionCollection, the collection counterpart of InteractionAdapter.
     */
    public static class InteractionCollectionAdapter extends TypeAdapter<InteractionCollection> {
        public final Gson gson;
        public InteractionCollectionAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public InteractionCollection read(JsonReader reader) throws IOException {
            return StagSerializers.readInteractionCollection(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, InteractionCollection obj) throws IOException {
            StagSerializers.writeInteractionCollection(gson, writer, obj);
        }
    }

    /**
     * Serves SearchFacetCollection, the collection counterpart of SearchFacetAdapter.
     */
    public static class SearchFacetCollectionAdapter extends TypeAdapter<SearchFacetCollection> {
        public final Gson gson;
        public SearchFacetCollectionAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public SearchFacetCollection read(JsonReader reader) throws IOException {
            return StagSerializers.readSearchFacetCollection(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, SearchFacetCollection obj) throws IOException {
            StagSerializers.writeSearchFacetCollection(gson, writer, obj);
        }
    }

    /**
     * Serves User, which is matched by its own branch in Factory near the top of the chain.
     */
    public static class UserAdapter extends TypeAdapter<User> {
        public final Gson gson;
        public UserAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public User read(JsonReader reader) throws IOException {
            // The stored Gson goes along to readUser, so the factories that resolved this adapter
            // are also available to that method.
            return StagSerializers.readUser(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, User obj) throws IOException {
            StagSerializers.writeUser(gson, writer, obj);
        }
    }

    /**
     * Serves VideoList, the list type paired with VideoAdapter.
     */
    public static class VideoListAdapter extends TypeAdapter<VideoList> {
        public final Gson gson;
        public VideoListAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public VideoList read(JsonReader reader) throws IOException {
            return StagSerializers.readVideoList(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, VideoList obj) throws IOException {
            StagSerializers.writeVideoList(gson, writer, obj);
        }
    }

    /**
     * Serves a single Connection, and Factory checks for it first.
     */
    public static class ConnectionAdapter extends TypeAdapter<Connection> {
        public final Gson gson;
        public ConnectionAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public Connection read(JsonReader reader) throws IOException {
            return StagSerializers.readConnection(gson, reader);
        }
        @Override
        public void write(JsonWriter writer, Connection obj) throws IOException {
            // Delegates writing to writeConnection with the same Gson, as every adapter in this
            // class does.
            StagSerializers.writeConnection(gson, writer, obj);
        }
    }
  }
