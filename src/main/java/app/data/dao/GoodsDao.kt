package app.data.dao

import com.minonex.taximeter.app.data.db.bean.Goods

interface GoodsDao {
    suspend fun getAll(): List<Goods>

    suspend fun insertAll(goods: List<Goods>)

    suspend fun deleteAll()

    /**
     * Unlike the other lookups here, the return type is non-null.
     */
    suspend fun getById(id: Int): Goods
}
