/*
 * Reads and writes CardApiModel JSON by hand with Moshi. fromJson matches each key against a fixed
 * name table and fills six nullable locals, and toJson writes the same six keys in a fixed order.
 * Both directions share one Int? adapter and one String? adapter, taken from the Moshi passed to
 * the constructor. Unknown keys are skipped, and a key that never appears leaves its field null.
 */
package com.prinetro.frames.photo.core.network.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CardApiModel>() {
    /**
     * The position of each name here must match the branches in fromJson: id is 0, categoryId is
     * 1, and so on up to image at 5.
     */
    private val options = JsonReader.Options.of(
        "id", "categoryId", "categoryFullSlug", "fullSlug", "title", "image"
    )

    /**
     * The boxed Integer type is asked for instead of primitive int, so JSON null for id or
     * categoryId can come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "categoryFullSlug")

    override fun fromJson(reader: JsonReader): CardApiModel {
        reader.beginObject()
        var id: Int? = null
        var categoryId: Int? = null
        var categoryFullSlug: String? = null
        var fullSlug: String? = null
        var title: String? = null
        var image: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> categoryId = nullableIntAdapter.fromJson(reader)
                2 -> categoryFullSlug = nullableStringAdapter.fromJson(reader)
                3 -> fullSlug = nullableStringAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardApiModel(id, categoryId, categoryFullSlug, fullSlug, title, image)
    }

    override fun toJson(writer: JsonWriter, value_: CardApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("categoryId")
        nullableIntAdapter.toJson(writer, value_.categoryId)

        writer.name("categoryFullSlug")
        nullableStringAdapter.toJson(writer, value_.categoryFullSlug)

        writer.name("fullSlug")
        nullableStringAdapter.toJson(writer, value_.fullSlug)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CardApiModel)"
}
