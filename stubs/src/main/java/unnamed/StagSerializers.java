// Stand-in for the Stag serializer helpers the generated Stag adapters call (outside the code's own packages,
// missing from the tree): each model is read and written by Gson's field reflection, with a Gson that does not
// hold the Stag factory (which would hand the call straight back here).
package unnamed;

import com.google.gson.Gson;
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

/**
 * Each public read and write pair passes one model class, or the nested VodItem.Publish, to the
 * shared default Gson held in PLAIN, and ignores the Gson argument it is given. A read returns
 * what Gson's fromJson gives for the reader's next value, including null for a JSON null. A write
 * emits the value's fields under the class that is named. Because PLAIN is static and Gson
 * instances are thread-safe, calls from several threads share that one instance.
 */
public final class StagSerializers {

    private static final Gson PLAIN = new Gson();

    private static <T> T read(JsonReader reader, Class<T> type) {
        return PLAIN.fromJson(reader, type);
    }

    private static <T> void write(JsonWriter writer, T value, Class<T> type) {
        PLAIN.toJson(value, type, writer);
    }

    public static Category readCategory(Gson gson, JsonReader reader) {
        return read(reader, Category.class);
    }

    public static void writeCategory(Gson gson, JsonWriter writer, Category value) {
        write(writer, value, Category.class);
    }

    public static CategoryList readCategoryList(Gson gson, JsonReader reader) {
        return read(reader, CategoryList.class);
    }

    public static void writeCategoryList(Gson gson, JsonWriter writer, CategoryList value) {
        write(writer, value, CategoryList.class);
    }

    public static Channel readChannel(Gson gson, JsonReader reader) {
        return read(reader, Channel.class);
    }

    public static void writeChannel(Gson gson, JsonWriter writer, Channel value) {
        write(writer, value, Channel.class);
    }

    public static ChannelList readChannelList(Gson gson, JsonReader reader) {
        return read(reader, ChannelList.class);
    }

    public static void writeChannelList(Gson gson, JsonWriter writer, ChannelList value) {
        write(writer, value, ChannelList.class);
    }

    public static Comment readComment(Gson gson, JsonReader reader) {
        return read(reader, Comment.class);
    }

    public static void writeComment(Gson gson, JsonWriter writer, Comment value) {
        write(writer, value, Comment.class);
    }

    public static CommentList readCommentList(Gson gson, JsonReader reader) {
        return read(reader, CommentList.class);
    }

    public static void writeCommentList(Gson gson, JsonWriter writer, CommentList value) {
        write(writer, value, CommentList.class);
    }

    public static Connection readConnection(Gson gson, JsonReader reader) {
        return read(reader, Connection.class);
    }

    public static void writeConnection(Gson gson, JsonWriter writer, Connection value) {
        write(writer, value, Connection.class);
    }

    public static ConnectionCollection readConnectionCollection(Gson gson, JsonReader reader) {
        return read(reader, ConnectionCollection.class);
    }

    public static void writeConnectionCollection(Gson gson, JsonWriter writer, ConnectionCollection value) {
        write(writer, value, ConnectionCollection.class);
    }

    public static Drm readDrm(Gson gson, JsonReader reader) {
        return read(reader, Drm.class);
    }

    public static void writeDrm(Gson gson, JsonWriter writer, Drm value) {
        write(writer, value, Drm.class);
    }

    public static Email readEmail(Gson gson, JsonReader reader) {
        return read(reader, Email.class);
    }

    public static void writeEmail(Gson gson, JsonWriter writer, Email value) {
        write(writer, value, Email.class);
    }

    public static Embed readEmbed(Gson gson, JsonReader reader) {
        return read(reader, Embed.class);
    }

    public static void writeEmbed(Gson gson, JsonWriter writer, Embed value) {
        write(writer, value, Embed.class);
    }

    public static FacetOption readFacetOption(Gson gson, JsonReader reader) {
        return read(reader, FacetOption.class);
    }

    public static void writeFacetOption(Gson gson, JsonWriter writer, FacetOption value) {
        write(writer, value, FacetOption.class);
    }

    public static FeedItem readFeedItem(Gson gson, JsonReader reader) {
        return read(reader, FeedItem.class);
    }

    public static void writeFeedItem(Gson gson, JsonWriter writer, FeedItem value) {
        write(writer, value, FeedItem.class);
    }

    public static FeedList readFeedList(Gson gson, JsonReader reader) {
        return read(reader, FeedList.class);
    }

    public static void writeFeedList(Gson gson, JsonWriter writer, FeedList value) {
        write(writer, value, FeedList.class);
    }

    public static Group readGroup(Gson gson, JsonReader reader) {
        return read(reader, Group.class);
    }

    public static void writeGroup(Gson gson, JsonWriter writer, Group value) {
        write(writer, value, Group.class);
    }

    public static Interaction readInteraction(Gson gson, JsonReader reader) {
        return read(reader, Interaction.class);
    }

    public static void writeInteraction(Gson gson, JsonWriter writer, Interaction value) {
        write(writer, value, Interaction.class);
    }

    public static InteractionCollection readInteractionCollection(Gson gson, JsonReader reader) {
        return read(reader, InteractionCollection.class);
    }

    public static void writeInteractionCollection(Gson gson, JsonWriter writer, InteractionCollection value) {
        write(writer, value, InteractionCollection.class);
    }

    public static Metadata readMetadata(Gson gson, JsonReader reader) {
        return read(reader, Metadata.class);
    }

    public static void writeMetadata(Gson gson, JsonWriter writer, Metadata value) {
        write(writer, value, Metadata.class);
    }

    public static Paging readPaging(Gson gson, JsonReader reader) {
        return read(reader, Paging.class);
    }

    public static void writePaging(Gson gson, JsonWriter writer, Paging value) {
        write(writer, value, Paging.class);
    }

    public static Picture readPicture(Gson gson, JsonReader reader) {
        return read(reader, Picture.class);
    }

    public static void writePicture(Gson gson, JsonWriter writer, Picture value) {
        write(writer, value, Picture.class);
    }

    public static PictureCollection readPictureCollection(Gson gson, JsonReader reader) {
        return read(reader, PictureCollection.class);
    }

    public static void writePictureCollection(Gson gson, JsonWriter writer, PictureCollection value) {
        write(writer, value, PictureCollection.class);
    }

    public static PictureResource readPictureResource(Gson gson, JsonReader reader) {
        return read(reader, PictureResource.class);
    }

    public static void writePictureResource(Gson gson, JsonWriter writer, PictureResource value) {
        write(writer, value, PictureResource.class);
    }

    public static PinCodeInfo readPinCodeInfo(Gson gson, JsonReader reader) {
        return read(reader, PinCodeInfo.class);
    }

    public static void writePinCodeInfo(Gson gson, JsonWriter writer, PinCodeInfo value) {
        write(writer, value, PinCodeInfo.class);
    }

    public static Play readPlay(Gson gson, JsonReader reader) {
        return read(reader, Play.class);
    }

    public static void writePlay(Gson gson, JsonWriter writer, Play value) {
        write(writer, value, Play.class);
    }

    public static PlayProgress readPlayProgress(Gson gson, JsonReader reader) {
        return read(reader, PlayProgress.class);
    }

    public static void writePlayProgress(Gson gson, JsonWriter writer, PlayProgress value) {
        write(writer, value, PlayProgress.class);
    }

    public static Preferences readPreferences(Gson gson, JsonReader reader) {
        return read(reader, Preferences.class);
    }

    public static void writePreferences(Gson gson, JsonWriter writer, Preferences value) {
        write(writer, value, Preferences.class);
    }

    public static Privacy readPrivacy(Gson gson, JsonReader reader) {
        return read(reader, Privacy.class);
    }

    public static void writePrivacy(Gson gson, JsonWriter writer, Privacy value) {
        write(writer, value, Privacy.class);
    }

    public static Quota readQuota(Gson gson, JsonReader reader) {
        return read(reader, Quota.class);
    }

    public static void writeQuota(Gson gson, JsonWriter writer, Quota value) {
        write(writer, value, Quota.class);
    }

    public static Recommendation readRecommendation(Gson gson, JsonReader reader) {
        return read(reader, Recommendation.class);
    }

    public static void writeRecommendation(Gson gson, JsonWriter writer, Recommendation value) {
        write(writer, value, Recommendation.class);
    }

    public static SearchFacet readSearchFacet(Gson gson, JsonReader reader) {
        return read(reader, SearchFacet.class);
    }

    public static void writeSearchFacet(Gson gson, JsonWriter writer, SearchFacet value) {
        write(writer, value, SearchFacet.class);
    }

    public static SearchFacetCollection readSearchFacetCollection(Gson gson, JsonReader reader) {
        return read(reader, SearchFacetCollection.class);
    }

    public static void writeSearchFacetCollection(Gson gson, JsonWriter writer, SearchFacetCollection value) {
        write(writer, value, SearchFacetCollection.class);
    }

    public static SearchResponse readSearchResponse(Gson gson, JsonReader reader) {
        return read(reader, SearchResponse.class);
    }

    public static void writeSearchResponse(Gson gson, JsonWriter writer, SearchResponse value) {
        write(writer, value, SearchResponse.class);
    }

    public static SearchResult readSearchResult(Gson gson, JsonReader reader) {
        return read(reader, SearchResult.class);
    }

    public static void writeSearchResult(Gson gson, JsonWriter writer, SearchResult value) {
        write(writer, value, SearchResult.class);
    }

    public static Space readSpace(Gson gson, JsonReader reader) {
        return read(reader, Space.class);
    }

    public static void writeSpace(Gson gson, JsonWriter writer, Space value) {
        write(writer, value, Space.class);
    }

    public static StatsCollection readStatsCollection(Gson gson, JsonReader reader) {
        return read(reader, StatsCollection.class);
    }

    public static void writeStatsCollection(Gson gson, JsonWriter writer, StatsCollection value) {
        write(writer, value, StatsCollection.class);
    }

    public static Tag readTag(Gson gson, JsonReader reader) {
        return read(reader, Tag.class);
    }

    public static void writeTag(Gson gson, JsonWriter writer, Tag value) {
        write(writer, value, Tag.class);
    }

    public static UploadQuota readUploadQuota(Gson gson, JsonReader reader) {
        return read(reader, UploadQuota.class);
    }

    public static void writeUploadQuota(Gson gson, JsonWriter writer, UploadQuota value) {
        write(writer, value, UploadQuota.class);
    }

    public static User readUser(Gson gson, JsonReader reader) {
        return read(reader, User.class);
    }

    public static void writeUser(Gson gson, JsonWriter writer, User value) {
        write(writer, value, User.class);
    }

    public static UserBadge readUserBadge(Gson gson, JsonReader reader) {
        return read(reader, UserBadge.class);
    }

    public static void writeUserBadge(Gson gson, JsonWriter writer, UserBadge value) {
        write(writer, value, UserBadge.class);
    }

    public static UserList readUserList(Gson gson, JsonReader reader) {
        return read(reader, UserList.class);
    }

    public static void writeUserList(Gson gson, JsonWriter writer, UserList value) {
        write(writer, value, UserList.class);
    }

    public static Video readVideo(Gson gson, JsonReader reader) {
        return read(reader, Video.class);
    }

    public static void writeVideo(Gson gson, JsonWriter writer, Video value) {
        write(writer, value, Video.class);
    }

    public static VideoFile readVideoFile(Gson gson, JsonReader reader) {
        return read(reader, VideoFile.class);
    }

    public static void writeVideoFile(Gson gson, JsonWriter writer, VideoFile value) {
        write(writer, value, VideoFile.class);
    }

    public static VideoList readVideoList(Gson gson, JsonReader reader) {
        return read(reader, VideoList.class);
    }

    public static void writeVideoList(Gson gson, JsonWriter writer, VideoList value) {
        write(writer, value, VideoList.class);
    }

    public static VideoLog readVideoLog(Gson gson, JsonReader reader) {
        return read(reader, VideoLog.class);
    }

    public static void writeVideoLog(Gson gson, JsonWriter writer, VideoLog value) {
        write(writer, value, VideoLog.class);
    }

    public static VideosPreference readVideosPreference(Gson gson, JsonReader reader) {
        return read(reader, VideosPreference.class);
    }

    public static void writeVideosPreference(Gson gson, JsonWriter writer, VideosPreference value) {
        write(writer, value, VideosPreference.class);
    }

    public static VimeoAccount readVimeoAccount(Gson gson, JsonReader reader) {
        return read(reader, VimeoAccount.class);
    }

    public static void writeVimeoAccount(Gson gson, JsonWriter writer, VimeoAccount value) {
        write(writer, value, VimeoAccount.class);
    }

    public static VodItem readVodItem(Gson gson, JsonReader reader) {
        return read(reader, VodItem.class);
    }

    public static void writeVodItem(Gson gson, JsonWriter writer, VodItem value) {
        write(writer, value, VodItem.class);
    }

    public static VodItem.Publish readVodItemPublish(Gson gson, JsonReader reader) {
        return read(reader, VodItem.Publish.class);
    }

    public static void writeVodItemPublish(Gson gson, JsonWriter writer, VodItem.Publish value) {
        write(writer, value, VodItem.Publish.class);
    }

    public static VodList readVodList(Gson gson, JsonReader reader) {
        return read(reader, VodList.class);
    }

    public static void writeVodList(Gson gson, JsonWriter writer, VodList value) {
        write(writer, value, VodList.class);
    }

    public static Website readWebsite(Gson gson, JsonReader reader) {
        return read(reader, Website.class);
    }

    public static void writeWebsite(Gson gson, JsonWriter writer, Website value) {
        write(writer, value, Website.class);
    }
}
