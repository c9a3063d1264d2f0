package social

typealias SocialSdk = socialsdk.SdkSettings
