/*
 * Gives one session its own FileItemDao and CategoryDao over the shared database. Each DAO gets a
 * copy of the master's config with the requested identity scope, and both are registered under
 * their entity classes.
 */
package cn.zhiyin.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.model.Category;
import cn.welnonex.exctractor.MediaFileInfo;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fileItemDaoConfig;
    private final DaoConfig categoryDaoConfig;

    private final FileItemDao fileItemDao;
    private final CategoryDao categoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the master's config, so sessions do
        // not share cached entities.
        fileItemDaoConfig = daoConfigMap.get(FileItemDao.class).clone();
        fileItemDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        fileItemDao = new FileItemDao(fileItemDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);

        // Registering by entity class lets the session's generic calls for MediaFileInfo reach
        // FileItemDao.
        registerDao(MediaFileInfo.class, fileItemDao);
        registerDao(Category.class, categoryDao);
    }

    public FileItemDao getFileItemDao() {
        return fileItemDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }
}
