/*
 * Holds the JSON reply to a picture upload, where the outer body unwraps "data" into a record of
 * the stored file. Only downloadUrl is public; id, path, fileType and fileSize are private and
 * show up only in equals, hashCode and toString. Gson binds each field by its
 * @field:SerializedName key, and missing keys keep the empty or zero defaults.
 */
package app.profile

import com.google.gson.annotations.SerializedName

class UploadPictureResponseBody(
    @field:SerializedName("data")
    val data: UploadPictureData = UploadPictureData(),
)  {
    override fun equals(other: Any?): Boolean {
        // procedural equals - every field
        if (this === other) return true
        if (other !is UploadPictureResponseBody) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        return result
    }

    override fun toString(): String {
        return "UploadPictureResponseBody(" +
            "data=$data" +
            ")"
    }

    class UploadPictureData(
        @field:SerializedName("id")
        private val id: String = "",
        @field:SerializedName("path")
        private val path: String = "",
        @field:SerializedName("download_url")
        val downloadUrl: String = "",
        @field:SerializedName("file_type")
        private val fileType: String = "",
        @field:SerializedName("file_size")
        private val fileSize: Long = 0L,
    )  {
        override fun equals(other: Any?): Boolean {
            // procedural equals - every field
            if (this === other) return true
            if (other !is UploadPictureData) return false
            if (id != other.id) return false
            if (path != other.path) return false
            if (downloadUrl != other.downloadUrl) return false
            if (fileType != other.fileType) return false
            // Compares the Long sizes by value. A missing "file_size" leaves 0L, so two replies
            // that both lack it match on this field.
            if (fileSize != other.fileSize) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + path.hashCode()
            result = 31 * result + downloadUrl.hashCode()
            result = 31 * result + fileType.hashCode()
            // Long.hashCode folds the 64 bits to 32 as value xor (value ushr 32). A size of 4096
            // fits in the low bits and contributes 4096, and the default 0L contributes 0.
            result = 31 * result + fileSize.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(" +
                "id=$id, " +
                "path=$path, " +
                "downloadUrl=$downloadUrl, " +
                "fileType=$fileType, " +
                "fileSize=$fileSize" +
                ")"
        }
    }
}
